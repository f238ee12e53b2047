/*
 * Shows a pageable glossary in which one term is shown in a label above its description. The
 * constructor builds a fixed table of term and description pairs, styles and wires the widgets,
 * lays them out and calls updateView to show the first entry. Paging comes from the arrow buttons'
 * listeners, the LEFT and RIGHT game actions in handleKey and the NEXT softkey in onCommand. The
 * keypad and NEXT paths end in showNext or showPrevious, which move index and redraw through
 * updateView. MAIN asks the midlet for screen 0, and FIRE opens an ImageDialog for the current
 * index.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GlossaryScreen extends BaseForm implements CommandHandler {
    /**
     * The owning midlet supplies the shared font and the arrow image, and switches screens when
     * MAIN is chosen.
     */
    MotoPedia midlet;
    /**
     * The north strip holds the previous button, the term label and the next button, and it is
     * revalidated after each page change.
     */
    private BorderPanel navPanel;
    private TextLabel termLabel;
    /**
     * Both arrow buttons are disabled by updateView at the matching end of the table.
     */
    private ArrowButton prevButton;
    private ArrowButton nextButton;
    /**
     * A read-only centre area shows the current description and also receives every key passed to
     * handleKey.
     */
    private DescriptionArea descriptionArea;
    
    /**
     * Row of the glossary now shown. The paging methods keep it within 0 to glossary.length - 1,
     * which updateView relies on when it indexes the table. It is also the value given to
     * ImageDialog on FIRE.
     */
    int index;
    
    /**
     * Each row has two elements: [0] is the term shown in termLabel and [1] is the description
     * shown in descriptionArea.
     */
    String[][] glossary;
    
    /**
     * The widgets are created before the table is filled and before midlet is stored. updateView
     * at the end reads all of them, so it has to stay the last step.
     */
    GlossaryScreen(MotoPedia midlet) {
        navPanel = new BorderPanel(new BorderLayout());
        termLabel = new TextLabel();
        prevButton = new ArrowButton();
        nextButton = new ArrowButton();
        descriptionArea = new DescriptionArea();
        index = 0;
        // Paging follows the order of these rows, so inserting or removing one shifts the index of
        // every later term. Most descriptions begin with a space, and that space is shown at the
        // start of the description text. The order is not strictly alphabetical; for example,
        // Battery status comes before Battery and GPS before GPRS.
        glossary = new String[][] {
                {"2G",
                " Describes the Second Generation of cellular networks " +
                "(analogue was the first generation) A generic term "   +
                "that includes GSM, CMDA &amp; TDMA standards."},
                {"2.5G",
                " Enhancement to a 2G network to allow packet data "    +
                "services in addition to voice - e.g. GPRS."},
                {"3G",
                " A set of standards developed globally for new cellular "  +
                "networks offering much greater data throughput and "        +
                "efficiencies than standard 2G networks. Comes in several " +
                "flavours - e.g. WCDMA and cdma2000."},
                {"Airtime",
                 " The amount of time you spend using a mobile phone "  +
                 "between the time you successfully place a call and "   +
                 "the termination of that call."},
                {"Battery status",
                 " Battery charge display: Displays battery charge "    +
                 "remaining."},
                {"Battery",
                 " A chargeable device used to provide phones with "        +
                 "power. Nickel Metal Hydride batteries (NiMH) provide "    +
                 "very high capacity at a low weight, and are also "        +
                 "faster to charge."},
                {"Bluetooth",
                 " A specification for high-speed wireless connection "        +
                 "between devices such as mobile phones, PDA's and laptops. "  +
                 "The specification is now maintained and developed by the "   +
                 "Bluetooth Special Interest Group and was named after a "     +
                 "Danish King, Harald Bluetooth."},
                {"Call Barring",
                 " Allows you to set your phone to prohibit certain "          +
                 "incoming or outgoing phone calls."},
                {"Call timer",
                 " Keep track of the time you accrue each month toward "       +
                 "an allotment of airtime minutes."},
                {"Call divert",
                 " Enables you to divert incoming calls to another phone "     +
                 "or answering service."},
                {"Call hold",
                 " Enables you to put a caller on hold while a second "        +
                 "call is answered or made."},
                {"CSD",
                 " Circuit Switched Data - what you use when you do a "             +
                 "dial up data or fax call from your phone. Different way of "      +
                 "shifting data to GPRS. Has slower speeds/ higher cost "           +
                 "generally than GPRS."},
                {"Caller Display",
                 " Display of incoming callers number on a mobile phone "           +
                 "screen."},
                {"CLI",
                 " Calling Line Identification. Service that allows the "           +
                 "number of a caller to be accessed by the recipient though "       +
                 "services such as Caller Display."},
                {"Coverage",
                 " Denotes the area in which a mobile phone can make and "          +
                 "receive calls. It is often described by networks in terms of "    +
                 "the percentage of population that can use the service rather "   +
                 "than actual geographic coverage."},
                {"Data capability",
                 " Data-capable phones enable transmission of data from a "         +
                 "laptop, portable fax machine or personal digital assistant "      +
                 "equipped with a modem and an auxiliary jack."},
                {"Data/fax capability",
                 " Your mobile phone can be used to send and receive fax and "      +
                 "data files, access the Internet and send e-mail when "           +
                 "connected to mobile office equipment."},
                {"DCS1800",
                 " A term for GSM1800 referring to a digital mobile phone "         +
                 "system using the 1800MHz band."},
                {"DECT",
                 " Digital Enhance Cordless Telecommunication. A digital "          +
                 "cordless phone standard that is often found on domestic "         +
                 "digital cordless phones."},
                {"Digital",
                 " Electronic technology that generates, stores, and "              +
                 "processes data in terms of two states. In mobile phones "         +
                 "speech is converted into digital data, transmitted and "          +
                 "then converted back to normal sound by the receiving "            +
                 "mobile phone."},
                {"DTMF",
                 " Dual Tone Multi-Frequency. A method of sending multi-"           +
                 "frequency tones across a telephone network. These tones "         +
                 "are used for tone dialling and accessing various "                +
                 "services."},
                {"Dual mode",
                 " A phone that can operate on two standards such as GSM "          +
                 "and DECT"},
                {"EFR",
                 " Enhanced Full Rate. A system that, when implemented "            +
                 "by both the phone and network operator, is designed to "          +
                 "improve voice quality."},
                {"EMS",
                 " Enhanced Messaging Service. Allows simple graphics and "         +
                 "tunes to be exchanged in addition to SMS text messages. "         +
                 "Requires that both phones are capable of EMS."},
                {"ETSI",
                 " European Telecommunications Standards Institute. "                +
                 "Organisation responsible for formulating GSM and DECT "           +
                 "standards."},
                {"GPS",
                 " Global Positioning System. A worldwide radio-navigation "        +
                 "system formed from a constellation of satellites, which "         +
                 "enables users with suitable equipment to identify their "         +
                 "geographic location."},
                {"GPRS",
                 " General Packet Radio Service. Allows continuous "               +
                 "connection to data networks at a high rate."},
                {"GSM",
                 " Global System for Mobile Communication. A communication "        +
                 "standard in three frequency bands, 900MHz, 1800MHz and "          +
                 "1900MHz. The term GSM is often used in AUSTRALIA to refer "       +
                 "to the 900MHz band while the 1800MHz band is referred to "        +
                 "as PCN. The GSM Association is responsible for the "              +
                 "development, deployment and evolution of the GSM standard."},
                {"GSM900",
                 " A network which operates in the 900MHz GSM band."},
                {"GSM1800",
                 " A network which operates in the 1800MHz GSM band."},
                {"GSM1900",
                 " A network that operates in the 1900MHz GSM band. Some "          +
                 "networks in the USA, South America, Asia and Africa use "         +
                 "this band."},
                {"HSDPA",
                 " High-Speed Downlink Packet Access (HSDPA) is mobile "            +
                 "technology sometimes referred to as a 3.5G. It is an "            +
                 "evolution of the 3G standard, designed to increase the "          +
                 "download speed by a factor of 5 or more."},
                {"IMEI",
                 " International Mobile Equipment Identity. A unique "              +
                 "identity number given to GSM mobile phones."},                       
                {"Infrared Data Port",
                 " A data port that uses infrared data association "                 +
                 "(irDA\u00ae) as the standard for wireless communications between " +
                 "computer and mobile phone devices. For example, to update the "    +
                 "phone list on your irDA\u00ae-enabled PC, you would line up the "  +
                 "infrared ports on each device and then transfer the phone "        +
                 "information to your PC."},
                {"Nickel Metal Hydride (NiMH)",
                 " A rechargeable battery technology used in personal "              +
                 "cellular telephones. Less prone to memory effect than "            +
                 "NiCd."},
                {"One-touch dialling",
                 " Dial frequently called numbers by hitting just one "              +
                 "key that you've programmed for that number."},
                {"Phone Book",
                 " The list of names and telephone numbers you've stored in "      +
                 "your phone internal memory or on its SIM card. The maximum "     +
                 "number of entries you can store in the phone is fixed; the "     +
                 "number of entries you can store on your SIM depends on your "    +
                 "network provider. In either case, you can dial stored numbers "  +
                 "by accessing the list you want, highlighting the number and "    +
                 "pressing the "+ "connect button."},
                {"Roaming",
                 " The ability for a mobile phone network customer to make "        +
                 "voice calls, send and receive data or access other services "     +
                 "when travelling outside the geographical coverage area "          +
                 "of the home network, using a visited network. Usage "             +
                 "abroad depends upon the number of roaming agreements "            +
                 "held by the network and the specification of the phone."},
                {"RS232",
                 " A connection that allows transfer of data. Suitably "             +
                 "equipped phones can be connected to a PC using this "             +
                 "method."},
                {"SAR",
                 " Specific Absorption Rate. Indicates the amount of radio-"        +
                 "frequency energy absorbed into human tissue by a radio "          +
                 "transmitter. The permissible amount varies by country. In "       +
                 "the EU the standard is currently 2 watts per kilogram "           +
                 "averaged over 10 grams of tissue for the General Population "     +
                 "for the head and trunk."},
                {"SIM CARD",
                 " Subscriber Identity Module. A small card fitted inside "          +
                 "a mobile phone. It has a processor and memory for "                +
                 "storage of users identity (PIN), user added information "          +
                 "and text messages."},
                {"SMS",
                 " Short Message Service. Two way text messaging service."},
                {"SMTP",
                 " Simple Mail Transfer Protocol. A protocol for sending "           +
                 "e-mail messages between servers and from client to server."},
                {"Softkey",
                 " A button to simplify using a mobile phone by "                    +
                 "switching functions."},
                {"Standby time",
                 " The amount of time a battery at full charge will keep "           +
                 "a mobile phone running, without making or receiving "              +
                 "calls."},
                {"Talk time",
                 " The amount of time a battery at full charge will "                 +
                 "maintain continuous speech."},
                {"TDMA",
                 " Time Division Multiple Access. Allows a number of "               +
                 "users to access a single radio frequency channel "                 +
                 "without interference by allocating unique time slots to "          +
                 "each user within each channel. This enables multiple "             +
                 "handsets to share the same frequency in the same area."},
                {"Telematics",
                 " Communications technology that combines wireless, voice "         +
                 "and data to provide location-specific services."},
                {"Tri band",
                 " Mobile phones which are able to operate on three "                +
                 "GSM frequency bands GSM900, GSM1800 and GSM1900."},
                {"T9",
                 " Text on 9 Keys. Also known as Predictive Text Input, "            +
                 "this software allows users to easily enter text on a mobile "      +
                 "phone by predicting what is being written."},
                {"UMTS",
                 "The goal of UMTS is to enable networks that offer true global "    +
                 "roaming and can support a wide range of voice, data and "          +
                 "multimedia services. A new-generation technology for "              +
                 "rapidly moving data and multimedia over wireless devices. "        +
                 "The European implementation of the 3G wireless phone "             +
                 "system, UMTS provides service in the 2GHz band and offers "        +
                 "global roaming and personalized features; designed as an "         +
                 "evolutionary system for GSM network operators, multimedia "       +
                 "data rates offered by UMTS are: vehicular - 144 kbit/s; "          +
                 "pedestrian 384 kbit/s; in-building 2Mb/s."},
                {"Voicemail",
                 " Voicemail gives you the ability to take messages from "           +
                 "callers e.g. if you are unavailable or the phone is "              +
                 "switched off. Voicemail is free to activate and free to "          +
                 "leave messages on."},
                {"Voice recognition",
                 " Enables some mobile phone functions to be controlled "            +
                 "with voice commands."},
                {"VPN",
                 " Virtual Private Network - methods of running private "             +
                 "voice or data networks using parts of public networks "            +
                 "for better security, throughput and tariffing."},
                {"WAP",
                 " Wireless Application Protocol. An application "                   +
                 "communication protocol that compatible mobile phones "             +
                 "can use to access services and information. The Open "             +
                 "Mobile Alliance now oversees standardisation of this "             +
                 "protocol. The current version is WAP 2.0"},
                {"WML",
                 " Wireless Mark-up Language. A mark-up language based "              +
                 "on XML intended for use in specifying content and user "           +
                 "interfaces. Originally designed for narrowband mobile "            +
                 "devices, it has now evolved to become part of WAP 2.0."} 
        };        
        
        // midlet must be set before the font and image calls below, which read through it.
        this.midlet = midlet;
        setLayout(new BorderLayout());
        setFocusCyclic(false);
        
        // The term is left-aligned and drawn with the midlet's shared font, so it matches the
        // other screens that use that font.
        termLabel.setAlignment(Graphics.LEFT);
        termLabel.getStyle().setFont(midlet.font);
        
        // The description is display-only; editing is switched off even though keys still reach it
        // through handleKey.
        descriptionArea.setEditable(false);
        // One loaded image serves both buttons: next uses it as loaded, and previous uses the
        // result of rotate(180) on it.
        BitmapImage arrowImage = midlet.loadImage("res/cmn/arrow.png");
        nextButton.setIcon(arrowImage);
        prevButton.setIcon(arrowImage.rotate(180));
        
        // Both arrows are kept out of focus traversal. Keypad paging goes through the LEFT and
        // RIGHT cases in handleKey, and the buttons themselves act through the listeners added
        // next.
        nextButton.setFocusable(false);
        prevButton.setFocusable(false);
        
        // Each listener is given this screen as its target.
        nextButton.addActionListener(new NextAction(this));
        prevButton.addActionListener(new PrevAction(this));
        
        // The ids 0 and 1 are the values onCommand switches on, so changing either here requires
        // the matching case to change there.
        addCommand(new Command2("MAIN", 0));
        addCommand(new Command2("NEXT", 1));
        
        // This screen handles its own softkey commands through onCommand.
        setCommandHandler(this);
        
        navPanel.getStyle().setPadding(2, 2, 5, 5);
        // With BorderLayout the arrows sit at the west and east edges and the term label takes the
        // width between them. The description area fills the centre of the screen below that
        // strip.
        navPanel.addComponent("West", prevButton);
        navPanel.addComponent("East", nextButton);
        navPanel.addComponent("Center", termLabel);
        addComponent("North", navPanel);
        addComponent("Center", descriptionArea);
        
        // Fills the label, the description and the arrow states for index 0, which is the entry
        // shown when the screen first opens.
        updateView();
    }

    /**
     * Passes the key to the description area and pages through the glossary
     * on the left and right game actions; fire opens the image dialog.
     * @param keyCode the code received as a result of a keyPress event
     */
    public final void handleKey(int keyCode) {
        // The game action comes from KeyMap's mapping, while the raw code goes to the description
        // area before the switch. That area therefore handles every key, including those that then
        // page or open the dialog.
        int action = KeyMap.getInstance().getGameAction(keyCode);
        descriptionArea.handleKey(keyCode);
        switch(action) {
        case Canvas.RIGHT:
            showNext();
            break;
        case Canvas.LEFT:
            showPrevious();
            break;
        case Canvas.FIRE:
            // The dialog receives the current index, so it opens for the entry now on screen.
            // Actions other than RIGHT, LEFT and FIRE reach only the description area.
            new ImageDialog(this, index).show(15, 15, 15, 15, false);
            break;
        }
    }
    
    /**
     * Derives both arrow states from index and then copies the row into the widgets. For example,
     * at index 0 the previous arrow is disabled and next is enabled, and on the last row it is the
     * reverse. With a one-row table both would be disabled. index must be in range, or the array
     * reads below throw.
     */
    final void updateView() {
        if (index == 0)
            prevButton.setEnabled(false);
        else
            prevButton.setEnabled(true);
        
        if (index == glossary.length - 1)
            nextButton.setEnabled(false);
        else
            nextButton.setEnabled(true);

        termLabel.setText(glossary[index][0]);
        descriptionArea.setText(glossary[index][1]);
    }
    
    /**
     * Steps forward only while a later row exists. At the last row index stays where it is, but
     * the view is still refreshed and the strip revalidated. For example, with three rows index 2
     * stays 2 on each NEXT press.
     */
    final void showNext() {
        if (index < glossary.length - 1) index++;

        updateView();
        // Revalidation follows updateView because the new term can change the width the label
        // needs inside the strip.
        navPanel.revalidate();
    }
    
    /**
     * Works like showNext in the other direction: at index 0 it stays 0 and only refreshes the
     * view.
     */
    final void showPrevious() {
        if (index > 0) index--;
        
        updateView();
        navPanel.revalidate();
    }
    
    /**
     * Handles the softkey commands: MAIN (id 0) returns to the main screen,
     * NEXT (id 1) shows the next glossary entry.
     * @param event the event to be handled
     */
    public final void onCommand(CommandEvent event) {
        // Dispatch uses the id given to each Command2 in the constructor; ids other than 0 and 1
        // fall through the switch and are ignored.
        Command2 command = event.getCommand();
        switch(command.getId()) {
        case 0:
            // Screen 0 is requested from the midlet; this screen's index is left unchanged.
            midlet.showScreen(0);
            break;
        case 1:
            // NEXT pages the same way as the RIGHT key, so at the last entry it leaves index
            // unchanged.
            showNext();
        }
    }
}
