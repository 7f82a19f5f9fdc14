package main;

import gnu.io.CommPort;
import gnu.io.CommPortIdentifier;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;
import gnu.io.UnsupportedCommOperationException;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StreamCorruptedException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.TooManyListenersException;

import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.text.BadLocationException;

/**
 * Class TwoWaySerialComm handles the connection between a serial port (connected to an external device) and an application, in this case a custom JFrame.
 *               The SerialPortEventListener must be implemented as it will handle the
 *               input event. The CommPortIdentifier will be used to identify the ports available.
*/
public class TwoWaySerialComm implements SerialPortEventListener
{
    
    //-----------------------VARIABLES-----------------------
    
    //states
	/** Boolean flags that indicate the state of the input and output streams.*/
    protected volatile boolean inputIsClosed = true, outputIsClosed = true;
    
    
    //transfer statistics
    public volatile int bn = 1;
    boolean sending = false;
    int progress = 0;
    protected int sleep = 0;
    
    //xmodem variables
    protected final byte CPMEOF = 0x1a;     // EOF is ctrl-Z
    protected final int MAXERRORS = 10;
    protected final int SECSIZE = 128;
    protected final int SENTIMOUT = 30;
    protected final int SLEEP = 30;
    protected final byte SOH  = 0x01;
    protected final byte EOT  = 0x04;
    protected final byte ACK  = 0x06;
    protected final byte NAK  = 0x15;
    
    //variables
    //holds the last byte read from the InputStream
    public volatile byte lastbyte;
    /** Message to be logged to the output TextArea.*/
    protected String logText = "";
    //Special Variables

	/** Byte Array Stream containing the config file data. */
	ByteArrayOutputStream writeToSerial = null;
	//Byte Array containing the data being sent
	byte[] writeToSerialArray = null;
	//offset in the Array, updated when reading
	int serialByteOffset = 0;

	static Send window = null;
	/** The thread of the running upload. */
	Thread sendThread = null;
    
    //Port Variables

	/** Enumeration that contains the available ports returned by CommPortIdentifier.*/
    private Enumeration ports = null;
    
    //Map the port names to CommPortIdentifiers, this will be used to select a port from the port list.
    /** This is used to map port names to serial ports.*/
    private HashMap portMap = new HashMap();
    
    //basic connection settings
    /** Serial port speed*/
    private int SPEED = 9600;
    
    //the CommPortIdentifier that corresponds to the selected port
    /** Serial port identifier corresponding to selected port.*/
    private CommPortIdentifier selectedPortIdentifier = null;
    
    //the serial port on which the communication will be done
    /** The open serial port.*/
    protected SerialPort serialPort = null;
    
    
    //The Streams used to send and receive data.
    /** Input Stream for Serial Communication*/
    private volatile InputStream input = null;
    /** Output Stream for Serial Communication*/
    private volatile OutputStream output = null;
    
    
    //Auxiliary constants
    /**Time Out set to 2 Seconds */
    static final int TIMEOUT = 2000;
    /**ASCII code for spaces.*/
    static final int SPACE_ASCII = 32;
    /**ASCII code for dashes.*/
    static final int DASH_ASCII = 45;
    /**ASCII code for new lines.*/
    static final int NEW_LINE_ASCII = 10;

	
	/** Web file to be written.*/
	public File webFile;
	/** File Chooser to import web file.*/
	public JFileChooser webChooser = new JFileChooser(); // Chooser window;
	/** Web file to be written on a bytearray.*/
	public byte[] webBytes = null;
	/** Flag for writing web.html file.*/
	public boolean webWrite = false;

	/**Flag for configfile change */
	public boolean configfileWrite = false;
	
	/** Binary File to be written to the Tiger.*/
	public File firmwareFile;
	/** File Chooser to import Binary File.*/
	public JFileChooser firmwareChooser = new JFileChooser(); // Chooser window;
	/** Binary File to be written to the Tiger on a bytearray.*/
	public byte[] firmwareBytes = null;
	/** Flag for writing the firmware file.*/
	public boolean firmwareWrite = false;
	/** Boolean value that checks the state of Sensor List. */
	public boolean noSensors = true;

    /** Boolean to check if the port is only in bootloader mode */
    public boolean only_bootloader = false;

    /** Set once a character has been read while waiting for the receiver. */
    protected boolean gotChar;
	
	//-----------------------CONSTRUCTOR-----------------------
	public TwoWaySerialComm(ByteArrayOutputStream os, final Send window, boolean noSensors)
	{
		this.noSensors = noSensors;
        lastbyte = 0;
        writeToSerial = os;
        // os must not be null, because it is read here and again when the config file is sent.
        this.writeToSerialArray = this.writeToSerial.toByteArray();
		

        this.window = window;
        // window must not be null. Every handler below uses it without a check.
        window.setVisible(true);
		
		//Center
		window.setLocationRelativeTo(null);
        
        //add ActionListeners to the buttons.
        window.webBrowseButton.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { WebBrowseActionPerformed(evt); } } );
        window.firmwareBrowseButton.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) 
		{ FirmwareBrowseActionPerformed(evt); } } );
        window.connectButton.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { ConnectActionPerformed(evt); } } );
		window.Disconnect.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { DisconnectActionPerformed(evt); } } );
        window.refreshButton.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { RefreshActionPerformed(evt); } } );
        window.clearButton.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { ClearActionPerformed(evt); } } );
        window.executeButton.addActionListener(new ActionListener() { public void actionPerformed(final ActionEvent evt) { ExecuteActionPerformed(evt); } } );
        
        //the comm jTextfield needs a key listener so we know when enter is pressed.
        window.comm.addKeyListener(new java.awt.event.KeyAdapter() { public void keyPressed(final java.awt.event.KeyEvent evt) { commKeyPressed(evt); } });
        
        //when the send button is pressed the selected files are transferred over serial
        //refer to the public void SendActionPerformed(java.awt.event.ActionEvent evt) method
        window.sendButton.addActionListener(new ActionListener() {public void actionPerformed(final ActionEvent evt) {SendActionPerformed(evt);}});
        
        window.webCheckBox.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
        if(window.webCheckBox.isSelected())
            {
            
            window.webBrowseButton.setEnabled(true);
            window.webTextField.setEnabled(true);
            webWrite = true;
            }
        else
            {
            
            window.webBrowseButton.setEnabled(false);
            window.webTextField.setEnabled(false);
            webWrite = false;
            
            }
            }
        });

          window.firmwareCheckbox.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
        if(window.firmwareCheckbox.isSelected())
            {
            window.firmwareBrowseButton.setEnabled(true);
            window.firmwareTextField.setEnabled(true);
            firmwareWrite = true;
            }
        else
            {
            window.firmwareBrowseButton.setEnabled(false);
            window.firmwareTextField.setEnabled(false);
            firmwareWrite = false;
            }
            }
        });
        
        window.configfileCheckBox.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
        configfileWrite = window.configfileCheckBox.isSelected();
			//Warning if sensorList is empty
			if(configfileWrite && TwoWaySerialComm.this.noSensors)
			{
				configfileWrite = false;
				
				JOptionPane.showMessageDialog(window,
                                    "Sensor list is empty.",
                                    "Warning!",
                                    JOptionPane.INFORMATION_MESSAGE);
	
				window.configfileCheckBox.setSelected(false);
			}
		}
        });

	
	
	}


	//-----------------------READ FILE METHODS-----------------------
	/**
	* Reads the whole file into a byte array.
*/
	private byte[] readFromStream(final File file) throws IOException
	{
		// Reads in 4096-byte chunks until read() returns -1. An empty file gives an empty array.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		byte[] buffer = new byte[4096];
		try (InputStream is = new FileInputStream(file))
		{
			for(int count = is.read(buffer); count != -1; count = is.read(buffer))
			{
				dos.write(buffer, 0, count);
			}
		}
		baos.close();
		return baos.toByteArray();
	}

	/**
	* Reads the file into a byte array, returns null if the file is null or could not be read.
*/
	private byte[] readFromBinFile(final File file)
	{
		byte[] tempByteArray = null;
		try
		{
			if(file != null)
			{
				tempByteArray = readFromStream(file);
			}
			return tempByteArray;
		}
		catch(IOException ex)
		{
			return null;
		}
	}

	//-----------------------READ WEB FILE METHODS-----------------------
/**
	* Reader method for Web file
*/ 

public void WebBrowseActionPerformed(final ActionEvent evt )
	{
		// Select file
              webChooser.setFileFilter(new javax.swing.filechooser.FileFilter()
			{
			   @Override
			   public boolean accept(final File f)
			   {
			      return f.isDirectory() || f.getName().toLowerCase().endsWith(".html");
			   }
			   @Override
			   public String getDescription()
			   {
			      return "HTML files *.html";
			   }
			} );
		int returnVal = webChooser.showOpenDialog(window);
		//If file is selected, assign to String
		if (returnVal == JFileChooser.APPROVE_OPTION) {
		   // Clear the cached bytes so the new file is read again when sending.
		   webBytes = null;
		   webFile = webChooser.getSelectedFile();
		   window.webTextField.setText(webFile.getPath());
		}
		// JFileChooser opens in the parent folder when given a file, and in its default folder
		// when given null.
		webChooser.setCurrentDirectory(webFile);
	}
//-----------------------READ FIRMWARE METHODS------------------

	/**
	* Reader method for file
*/

public void FirmwareBrowseActionPerformed(final ActionEvent evt )
	{
		// Select file
              firmwareChooser.setFileFilter(new javax.swing.filechooser.FileFilter()
			{
			   @Override
			   public boolean accept(final File f)
			   {
			      return f.isDirectory() || f.getName().toLowerCase().endsWith(".firm");
			   }
			   @Override
			   public String getDescription()
			   {
			      return "Firmware files *.firm";
			   }
			} );
		int returnVal = firmwareChooser.showOpenDialog(window);
		//If file is selected, assign to String
		if (returnVal == JFileChooser.APPROVE_OPTION) {
		   firmwareBytes = null;
		   firmwareFile = firmwareChooser.getSelectedFile();
		   window.firmwareTextField.setText(firmwareFile.getPath());
		}
		firmwareChooser.setCurrentDirectory(firmwareFile);
	}
//-----------------------SEND EVENTS METHODS-----------------------	
	/**
	* contains the function send() and begins the XMODEM transfer of any file.
*/
	public void SendActionPerformed(final ActionEvent evt)
	{
	  // The transfer runs on its own thread because it sleeps and polls for many seconds, and the
	  // Swing event thread must stay free. Firmware, web file and config file are sent in that
	  // order. Each has its own catch, so a failure in one step does not skip the next. A click
	  // while an upload still runs starts none.
	  if (sendThread != null && sendThread.isAlive()) { return; }
	  sendThread = new Thread() {
    
		@Override
		public void run() {
		int search = 0;
		 
		 
        try {
       if (firmwareWrite)
          {
          // Reads the file
          	  firmwareBytes = readFromBinFile(firmwareFile);
        	if(firmwareBytes != null)
        	{
        	serialByteOffset = 0;
        	// send() pads and replaces writeToSerialArray, and getSector() reads from
        	// serialByteOffset. Both must be reset before each file.
        	writeToSerialArray = firmwareBytes;

      //Invokes the reboot Command
      only_bootloader = false;
      // Every command to the device ends with a carriage return (0x0D).
      String command = "reboot" + new String(new byte[]{0x0D});
      writeData(command);
      Thread.sleep(100);

      String confirm = terminalTail("Press x to stop bootloader in: 3");
      // Up to 1000 polls of 10 ms, about 10 s. The loop stops on either the bootloader countdown
      // or "Bad command", the reply when the device is already in the bootloader.
      for(search = 0; search < 1000; search++)
        {
        Thread.sleep(10);
        if(confirm.contains("Press x to stop bootloader in: 3"))
          { only_bootloader = false; break; }
        confirm = terminalTail("Bad command");
        if(confirm.contains("Bad command"))
          {
           only_bootloader = true; break; 

          }
        confirm = terminalTail("Press x to stop bootloader in: 3");
        }//end for

      // search is 1000 only when neither marker was seen.
      if(search == 1000) { throw new BadLocationException("",1); } //was unable to catch response
      if(!only_bootloader)
       { search = 0; writeData("x"); }
      only_bootloader = false;
      Thread.sleep(100);
      //Enters username and password
      command = window.usernameField.getText();
      writeData(command + new String( new byte[]{0x0D} ));
      Thread.sleep(100); //give time to respond
      command = window.passwordField.getText();
      writeData(command + new String( new byte[]{0x0D} ));

      //Invokes the xmodem firmware command
      command = "xmodem firmware" + new String( new byte[]{13} );
      writeData(command);
      Thread.sleep(500);
      confirm = window.terminal.getText(window.terminal.getText().length()-"Please upload the file...".length()-10,"Please upload the file...".length()+10);
      search = 0;
      // Poll for the upload prompt for about 10 s (1000 * 10 ms) before starting XMODEM, since the
      // receiver must be ready for the first NAK.
      while (!confirm.contains("Please upload the file...") && search < 1000)
        {
        Thread.sleep(10);
        search++;
        confirm = window.terminal.getText(window.terminal.getText().length()-"Please upload the file...".length()-10,"Please upload the file...".length()+10);
        }

      if(search == 1000){ throw new BadLocationException("",1); } //was unable to catch response
      
      window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      window.sendButton.setEnabled(false);
      // false disables the terminal controls, so typed commands cannot mix into the transfer.
      // send() and the catch blocks enable them again.
      disableTerminalControlsPanel(false);
      
      if(!send()) { throw new BadLocationException("",1); } //firmware was not written
      
      //Invokes the Run command
      command = "run";
      writeData(command + new String( new byte[]{13} ));
      // After "run" the device reboots into its application and shows a login prompt, which must
      // appear before the credentials are sent again.
      confirm = window.terminal.getText(window.terminal.getText().length()-"login".length()-10,"login".length()+10);
      search = 0;
      while(!confirm.contains("login") && search < 1000)
        {
        Thread.sleep(10);
        confirm = window.terminal.getText(window.terminal.getText().length()-"login".length()-10,"login".length()+10);
        search++;
        }

      if(search == 1000) { throw new BadLocationException("",1); } //was unable to catch response
      search = 0;
      //Log back in
      command = window.usernameField.getText();
      writeData(command + new String( new byte[]{0x0D} ));
      Thread.sleep(100); //give time to respond
      command = window.passwordField.getText();
      writeData(command + new String( new byte[]{0x0D} ));
      Thread.sleep(100);

        }//end firmware array
		else {
		  addTerminal("There were errors with the firmware file. ");
		}//end else
  } //got firmware
  }//end try
  catch(InterruptedException ie)
    {
      window.sendButton.setEnabled(true);
      disableTerminalControlsPanel(true);
      addTerminal("Error: Wait interrupted");
    }
    catch(BadLocationException ble) 
      { 
        window.sendButton.setEnabled(true);
        disableTerminalControlsPanel(true);
        addTerminal("Error: Did not recieve confirmation"); 
      } 
    catch(IOException ex) 
      { 
        window.sendButton.setEnabled(true);
        disableTerminalControlsPanel(true);
        addTerminal("Error: IO Channel Interrupted"); 
      } 
         

		  if (webWrite)
          {
          // Reads the file
          	  webBytes = readFromBinFile(webFile);
        	if(webBytes != null)
        	{
        	serialByteOffset = 0;
        	writeToSerialArray = webBytes;
        	
      try{
      //Invokes the xmodem web command
      String command = "xmodem web" + new String( new byte[]{13} );
      writeData(command);
      Thread.sleep(500);
      String confirm = window.terminal.getText(window.terminal.getText().length()-"Please upload the file...".length()-10,"Please upload the file...".length()+10);
      search = 0;
      while (!confirm.contains("Please upload the file...") && search < 1000)
        {
        Thread.sleep(10);
        search++;
        confirm = window.terminal.getText(window.terminal.getText().length()-"Please upload the file...".length()-10,"Please upload the file...".length()+10);
        }

      if(search == 1000){ throw new BadLocationException("",1); } //was unable to catch response
      window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      window.sendButton.setEnabled(false);
      disableTerminalControlsPanel(false);
      
      send(); //send contents of web file
        } catch (InterruptedException ex) 
         {
         window.sendButton.setEnabled(true);
         disableTerminalControlsPanel(true);
         addTerminal("Transmission interrupted");
         }
        catch(BadLocationException ex)
           { 
             window.sendButton.setEnabled(true);
             disableTerminalControlsPanel(true);
             addTerminal("Error: Did not recieve confirmation"); 
           } 
        catch(IOException ex) 
           { 
             window.sendButton.setEnabled(true);
             disableTerminalControlsPanel(true);
             addTerminal("Error: IO Channel Interrupted"); 
           }
        	}//end webbytes array
        else {
        	addTerminal("Web file not found.");
			}//end else
			}//end webwrite
			
		if (configfileWrite)
			{
			
			serialByteOffset = 0;
        	// The config data is taken from the stream passed to the constructor, read at send
        	// time.
        	writeToSerialArray = writeToSerial.toByteArray();
        	
        	try{
        	String command = "xmodem configfile" + new String( new byte[]{13} );
      		writeData(command);
      		Thread.sleep(500);
      		String confirm = window.terminal.getText(window.terminal.getText().length()-"Please upload the file...".length()-10,"Please upload the file...".length()+10);
      		search = 0;
      		while (!confirm.contains("Please upload the file...") && search < 1000)
				{
				Thread.sleep(10);
				search++;
				confirm = window.terminal.getText(window.terminal.getText().length()-"Please upload the file...".length()-10,"Please upload the file...".length()+10);
				}

			if(search == 1000){ throw new BadLocationException("",1); } //was unable to catch response
			window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			window.sendButton.setEnabled(false);
			disableTerminalControlsPanel(false);
      		
      		send(); //send contents of configfile
			} catch (InterruptedException ex) 
            	{
            		window.sendButton.setEnabled(true);
  	  				disableTerminalControlsPanel(true);
            	    addTerminal("Transmission interrupted");
        		}
        	catch(BadLocationException ex)
           		{ 
             		window.sendButton.setEnabled(true);
  	  				disableTerminalControlsPanel(true);
             		addTerminal("Error: Did not recieve confirmation"); 
           		} 
        	catch(IOException ex) 
           		{ 
             		window.sendButton.setEnabled(true);
  	  				disableTerminalControlsPanel(true);
             		addTerminal("Error: IO Channel Interrupted"); 
           		}
			}//configfileWrite   
      
        }//end run()
        
        }; // Thread
    sendThread.start();
		
		
		
	}
	
	//-----------------------CLEAR TERMINAL EVENT METHODS-----------------------
	/**
	 * clears the contents of the terminal JTextArea
	 *
	 *
	 */
	public void ClearActionPerformed(final ActionEvent evt)
	{
		window.terminal.setText("");
	}

	/**
	 * the last marker-length + 10 characters of the terminal, or the whole terminal when it is
	 * shorter than that (as after Clear Terminal).
	 */
	String terminalTail(final String marker) throws BadLocationException
	{
		int length = window.terminal.getDocument().getLength();
		int tail = Math.min(length, marker.length() + 10);
		return window.terminal.getText(length - tail, tail);
	}
	
	//-----------------------DISCONNECT EVENT METHODS-----------------------
	/**
	 * checks to see if the port was correctly created before attempting to disconnect it using the disconnect method.
	 *
	 *
	 */
	public void DisconnectActionPerformed(final ActionEvent evt)
	{
		if(serialPort != null)
		{
			disconnect();
		}
		
	}
	
	//-----------------------KEY EVENT METHODS-----------------------
	/**
	 * checks to see if the Enter key is pressed and then initiates the execute method.
	 *
	 *
	 */
	private void commKeyPressed(final java.awt.event.KeyEvent evt) 
	{                                
	    if(evt.getKeyCode() == KeyEvent.VK_ENTER)
	    {
	        execute();
	    }
                
	}

	//-----------------------BROWSE EVENT METHODS-----------------------
	/**
	 * searches all the available serial port the computer has.
	 *
	 *
	 */
	public void RefreshActionPerformed(final ActionEvent evt)
	{
		searchForPorts();
	}

	//-----------------------CONNECT EVENT METHODS-----------------------
	/**
	 * when a port is selected from the ListModel and the Connect button is pressed, the selected port needs to be opened for the communication to
       take place.
	 *
	 *
	 */
	public void ConnectActionPerformed(final ActionEvent evt)
	{
	    connect();
	        
	    if(serialPort != null)
	    {
	        try
	        {
	            // The streams must exist before the listener is added, because serialEvent() reads
	            // from input.
	            logText = initIOStream()?"I/O Streams successfully opened.":"I/O Streams failed to open.";
					addTerminal(logText);
	            initListener();
					
					  // Log out, then log back in with the entered credentials
      new Thread() {
        @Override
        public void run() {

          try {
          // Logout command
          String command = "logout";
          writeData(command + new String( new byte[]{0x0D} ));
          Thread.sleep(100); //may need to give time to respond
          //Sends Username
          command = window.usernameField.getText();
          writeData(command + new String( new byte[]{0x0D} ));
          Thread.sleep(100); //may need to give time to respond
          //Sends password
          command = window.passwordField.getText();
          writeData(command + new String( new byte[]{0x0D} ));
          }//end try
          catch (InterruptedException ex) { addTerminal("Error: Wait interrupted."); }
          }//end run()
      }.start();

	        }
	        catch(Exception ex)
	        {
	        	addTerminal("Error: " + ex.toString());
	        }
		    
		}
	}
	
	//-----------------------EXECUTE EVENT METHODS-----------------------
	/**
	 * sends the text in the comm JTextfield as a command.
	 *
	 *
	 */
	public void ExecuteActionPerformed(final ActionEvent evt)
	{
	    execute();
	}
	
	/**
	 * sends the text in the comm JTextfield as a command and clears the field.
	 *
	 *
	 */
	public void execute()
	{
	    // Commands typed by the user are also ended with a carriage return.
	    String command = window.comm.getText() + new String( new byte[]{0x0D} );
	    
	    // The field is cleared before writing, so a failed write still empties it.
	    window.comm.setText("");
	    writeData(command);
	}
	
	//-----------------------PORT EXTRA METHODS-----------------------
	/**
	 * searches all the available serial ports the computer has and displays them on the JListModel.
	 *
	 *
	 */
	public void searchForPorts()
	{
	    ports = CommPortIdentifier.getPortIdentifiers();
	    
	    DefaultListModel listModel = new DefaultListModel();
	    
	    while(ports.hasMoreElements())
	    {
	        CommPortIdentifier curPort = (CommPortIdentifier)ports.nextElement();
	        
	        //get only serial ports
	        if(curPort.getPortType() == CommPortIdentifier.PORT_SERIAL)
	        {
	            listModel.addElement(curPort.getName());
	            // portMap keeps entries from earlier searches, and only serial ports are listed.
	            portMap.put(curPort.getName(), curPort);
	        }
	    }
	    
	    window.portsList.setModel(listModel);
	}
	
	/**
	 * the selected port is listened to by adding an event listener to the port.
	 *
	 *
	 */
	public void initListener()
	{
	    try
		{
	        serialPort.addEventListener(this);
	        serialPort.notifyOnDataAvailable(true);
	    }
		catch (TooManyListenersException e)
		{
	        logText = "A communication channel is already opened";
			addTerminal(logText);
	    }
	}
	
	/**
	 * the selected port is disconnected by removing the event listener and closing the port and both streams.
	 *
	 *
	 */
	public void disconnect()
	{
	    try
	    {
	        // The listener is removed before the port is closed, so no event reads from a closed
	        // stream. Any failure, such as streams never opened, is reported as a close failure.
	        serialPort.removeEventListener();
	        serialPort.close();
	        input.close();
	        output.close();
	        logText = "Port " + serialPort.getName() + " disconnected.";
			addTerminal(logText);
	    }
	    catch(Exception e)
	    {
	        logText = "Failed to close " + serialPort.getName() + "(" + e.toString() + ")";
			addTerminal(logText);
		}
	}
	
	//-----------------------I/O EVENT METHODS-----------------------
	/**
	 * this does the read and write of data between the serial port and the application
	 *
	 *
	 */
	public void serialEvent(final SerialPortEvent evt)
	{
	    //the available event will be type 1
	    if(evt.getEventType() == SerialPortEvent.DATA_AVAILABLE)
	    {
	        try
	        {
	        	
				// One byte is read per DATA_AVAILABLE event. It is stored in lastbyte, which
				// send() polls for NAK and ACK during a transfer.
				byte singleData = (byte)input.read();
				lastbyte = singleData;
	            if(singleData != NEW_LINE_ASCII)
	            {
	            	// The byte is masked to read it as 0..255. Only printable ASCII (32..126) is
	            	// shown, so protocol bytes such as ACK and NAK do not appear. A -1 from read()
	            	// becomes 0xFF and is also dropped.
	            	if ( ((singleData & 0xFF) >= SPACE_ASCII) && ((singleData & 0xFF) < 127) ) {
			    	logText = new String (new byte[] {singleData});}
	                else {logText = "";}
			window.terminal.append(logText);
	                window.terminal.setCaretPosition(window.terminal.getDocument().getLength());
	            }
				else { window.terminal.append("\n");
			window.terminal.setCaretPosition(window.terminal.getDocument().getLength());}
	        }
	        catch (IOException e) {logText = "Failed to read data."; addTerminal(logText);}
	    }
	}
	
	/**
	 * sends the data given by the string called data over the serial port.
	 *
	 */
	public void writeData(final String data)
	{
	    try
	    {
	        output.write(data.getBytes());
	        output.flush();
	    }
	    catch (Exception e)
		{
			logText = "Failed to write data.";
			addTerminal(logText);
	    }
	}//end Write Data------------------------------------------
	
	/**
	 * initializes the port identifier which then helps attempt to make a valid connection to the selected port. If any selected port is      valid, it will try to set the port parameters which are fixed.
	 *
	 *
	 */
	public void connect()
	{
	    String selectedPort = (String)window.portsList.getSelectedValue();
	    
	    if(selectedPort == null)
	    {
	        addTerminal("Please select a port (if available)");
			return;
	    }
	    
	    selectedPortIdentifier = (CommPortIdentifier)portMap.get(selectedPort);
	    
	    CommPort commPort = null;
	    
	    try
		{
	        //the CommPortIdentifier.open() method is the one that returns the SerialPort object!
	        
			commPort = selectedPortIdentifier.open("TigerControlPanel", TIMEOUT); 
			serialPort = (SerialPort) commPort;

		    try
			{
      if(window.speed_19200.isSelected()){ SPEED = 19200; } //set speed
      else if(window.speed_38400.isSelected()){  SPEED = 38400; }
      else{ SPEED = 9600; }
      // The speed comes from the radio buttons, 9600 by default. The framing is always 8 data
      // bits, 1 stop bit and no parity.
      serialPort.setSerialPortParams(SPEED, 8, 1, SerialPort.PARITY_NONE);
					  
	    	}
		    catch (UnsupportedCommOperationException e) { logText = "Unsupported Comm Operation."; addTerminal(logText);}
		    
			logText = selectedPort + " opened successfully.";
			addTerminal(logText);
		}
	    catch(PortInUseException e)
	    {
			logText = selectedPort + " is in use.";
			addTerminal(logText);
	    }
	    catch(Exception e)
	    {
			logText = "Failed to open " + selectedPort;
			addTerminal(logText);
	    }
	}
	
	/**
	 * both I/O streams are initialized using the OutputStream and InputStream from the serial port.
	 *
	 * @return boolean this will be true if the states of both streams are false (not closed).
	 */
	public boolean initIOStream()
	{
	    try
		{
	        //return value true if both streams are not closed.
	        input = serialPort.getInputStream();
	        output = serialPort.getOutputStream();
	        
	        // putChar() refuses to write while outputIsClosed is true, so this must be set before
	        // any transfer.
	        inputIsClosed = false;
	        outputIsClosed = false;
	        
	        return true;
	    }
	    catch (IOException e)
		{
	        return false;
	    }
	}
	
	/**
	 * adds the message string to the JTextArea located on the application.
	 *
	 * @param txt String containing the text to be added to the JTextArea. 
	 */
	public void addTerminal(final String txt)
	{
		if(window!= null)
		{
			window.terminal.append(" " + txt + "\n");
		}
		window.terminal.setCaretPosition(window.terminal.getDocument().getLength());
	}
	
    public boolean send() throws IOException, InterruptedException
    {
		// Buffer for the current sector
		byte[] sector;
		
		// Round the length up to a whole number of 128-byte sectors. For example, 300 bytes gives
		// 2*128 + 128 = 384, and bytes 300 to 383 are filled with 0xFF. 256 bytes stays at 256. An
		// empty array gives no sectors, so only EOT is sent.
		int padding = (writeToSerialArray.length % SECSIZE == 0) ? 0 : SECSIZE;
	  
		//fills a temporary array with 0xFF to accomodate the padding
		byte[] tempArray = new byte[ ((writeToSerialArray.length/SECSIZE) * SECSIZE) + padding ];
		int i;
		for(i = 0; i < writeToSerialArray.length; i++) {tempArray[i] = writeToSerialArray[i]; }
		for(; i<tempArray.length; i++) {tempArray[i] = (byte)0xFF;}
		// The padded copy replaces the field, so getSector() can always take full sectors without
		// reading past the end.
		writeToSerialArray = tempArray;
		
		byte errorCount = 0;
        
		// The block number is a byte, so it wraps after 255 on the wire (0xFF then 0x00), as the
		// receiver expects.
		byte blockNumber = 1; // Block number starts at 1 rather than 0
		gotChar = false;
        //Waiting to get a NAK from the NSM
        sleep = 0;
        byte character;
        do 
        {
           // getChar() only returns the last byte stored by serialEvent(), so this loop polls the
           // listener's result every 10 ms rather than reading the port.
           character = getChar();gotChar = true;
           if (character != NAK) { errorCount++; Thread.sleep(10); sleep += 10; }
           
        } while (character != NAK && sleep < 12000);
        // sleep grows in steps of 10 from 0, so it reaches exactly 12000 (about 12 s) when no NAK
        // arrived.
        if(sleep == 12000)
        {
        	addTerminal("Waited too long for response(NAK) from NEW SYSMON.");
			window.sendButton.setEnabled(true);
  	  				disableTerminalControlsPanel(true);
			window.setCursor(null);
        	return false;
		}
        
        
		// Clear the NAK seen during the handshake, so the ACK wait below does not start with a
		// stale byte.
		lastbyte = 0;
		sending = true;
        errorCount = 0;
        //Sends the packets

      	while (((sector = getSector()) != null) && (errorCount != MAXERRORS)) {
      	
      try {
         putChar(SOH);
         putChar(blockNumber);
         // Complement of the block number. For example, block 0x01 is followed by 0xFE.
         putChar((byte)(~blockNumber)); // 1's complement of the block number
			 byte checksum = 0;
         // The index is a byte, so it is masked to read it as 0..255. The loop ends when it
         // reaches 128, which is -128 as a signed byte.
         for(byte index = 0; (index & 0xff) < SECSIZE; index++) {
            putChar(sector[(index & 0xff)]);
           	// Byte addition wraps modulo 256. For example, 0x80 + 0x90 leaves 0x10.
           	checksum += sector[(index & 0xff)];
         }
         // The checksum is equal to the sum of all bytes in the message


			putChar(checksum);
			  output.flush();

         }//end try
         catch(StreamCorruptedException sce) 
         	{
         		addTerminal("Failed to send packet..."); 
         		
         		window.sendButton.setEnabled(true);
					  	disableTerminalControlsPanel(true);
         		window.setCursor(null);
         		return false;
				}
			// Restart the 10 ms tick count for this block's acknowledgement.
			sleep = 0;
			// Wait for the ACK; resend the block when none came in 3 seconds, after a NAK or none
			while (lastbyte != ACK) {
			
				Thread.sleep(10);
				sleep += 10;
				// Stepping the offset and block number back here, then incrementing below, repeats
				// the same block number.
				if(sleep == 3000){
				serialByteOffset = serialByteOffset - SECSIZE;
				blockNumber--;
				errorCount++;
				break;
					}
				}
			// An acknowledged block starts the next one's error count afresh. Clear the ACK, so the
			// next block waits for its own acknowledgement.
			if (lastbyte == ACK) errorCount = 0;
			lastbyte = 0;
			blockNumber++;
      }//end while
      // Then we are finished transfering data, so send an EOT, and send it again each 3 seconds
      // without an ACK. After too many errors on a block no EOT is sent, as the file is not whole.
		boolean isAck = false;
      for (sleep = 0; errorCount != MAXERRORS && !isAck; ) {
         if (sleep % 3000 == 0) { putChar(EOT); output.flush(); }
         Thread.sleep(10);
         sleep += 10;
         isAck = (getChar() == ACK);
         if (!isAck && sleep % 3000 == 0) errorCount++;
      }
		if (errorCount == MAXERRORS)
		{
			addTerminal("Too many errors sending the same package.");
			window.sendButton.setEnabled(true);
			disableTerminalControlsPanel(true);
			window.setCursor(null);
			return false;
		}
        
      lastbyte = 0;
 		sending = false;
 		errorCount = 0;
  		window.sendButton.setEnabled(true);
  	  				disableTerminalControlsPanel(true);
  		window.setCursor(null);
  		return true;
      
   }
   
	protected byte[] getSector() {

		if(writeToSerialArray != null && serialByteOffset < writeToSerialArray.length){
			byte[] temp = new byte[SECSIZE];
			for(int i = 0; i < SECSIZE; i++){
			// This relies on the array length being a multiple of SECSIZE, which send() ensures
			// before the first call. Any other caller must keep that rule.
			temp[i] = writeToSerialArray[serialByteOffset+i];
			}
			// Advance by one sector. On a resend, send() steps this back by SECSIZE so the same
			// sector is read again.
			serialByteOffset = serialByteOffset + SECSIZE;
			return temp;
			}
			else{
			return null;
			}
	}
	//-----------------------IO MACHINE-----------------------
/**
	* Returns the last read byte.
*/
	protected byte getChar() throws IOException {
	return lastbyte;

   }
   /**
	* Sends a byte with the help of the output stream.
*/
	protected void putChar(final byte c) throws IOException {
      
	// Thrown while the streams are marked closed. send() catches it, restores the controls and
	// aborts.
	if (outputIsClosed) throw new StreamCorruptedException();
			output.write(c);
   }
	/**
	* Serial Transmission error message.
*/
	protected void xerror() {
		addTerminal("Too many errors... aborting");
	}
	/**
	* Method to exit the program immediately.
*/
	protected void die(final int how) {
	
        // This ends the whole JVM, not just the transfer.
        System.exit(how);
	}
	
	//-----------------------TERMINAL PANEL CONTROLS-----------------------
	
	protected void disableTerminalControlsPanel(final boolean flag)
	{
		final Component c[] = window.terminalCommandsPanel.getComponents();
		// flag true enables the components of terminalCommandsPanel and false disables them.
		for(Component cmp: c) cmp.setEnabled(flag);
		window.executeButton.setEnabled(flag);
		window.comm.setEnabled(flag);
	}
	
class IOTimer extends Thread
{
	String message;
	long millis;
	
	public IOTimer(final long sec, final String message)
	{
		this.message = message;
		// sec is in seconds. For example, 5 gives 5000 ms.
		this.millis = (sec * 1000);
	}

	@Override
	public void run()
	{
		try { Thread.sleep(millis); } catch (InterruptedException ie) {}
		// Reports a timeout only if send() has not yet set gotChar when the wait ends.
		if(!gotChar) { addTerminal("Timed out" + "waiting for " + message); }
	}
}//end IOTimer
	
}//--------------------------------------------------------
