/** The widget that shows a list model. */
interface ListOwner {
}
