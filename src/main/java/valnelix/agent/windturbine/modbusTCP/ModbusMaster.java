package valnelix.agent.windturbine.modbusTCP;

import java.net.InetAddress;
import java.net.UnknownHostException;

import net.wimpi.modbus.Modbus;
import net.wimpi.modbus.io.ModbusTCPTransaction;
import net.wimpi.modbus.msg.ReadInputDiscretesRequest;
import net.wimpi.modbus.msg.ReadInputRegistersRequest;
import net.wimpi.modbus.msg.ReadInputRegistersResponse;
import net.wimpi.modbus.msg.WriteMultipleRegistersRequest;
import net.wimpi.modbus.msg.WriteMultipleRegistersResponse;
import net.wimpi.modbus.net.TCPMasterConnection;
import net.wimpi.modbus.procimg.Register;
import net.wimpi.modbus.procimg.SimpleRegister;

/**
 * The ModbusMaster class is used to control a Modbus Slave.
 * You can read and write to its registers. 
 */
public class ModbusMaster {

	private boolean debug = false;
	
	/**
	 * Always null; getReadinputregistersrequest returns this value.
	 */
	private static final String ReadInputRegistersRequest = null;

	// default port number
	private int port = Modbus.DEFAULT_PORT; // this field is initially set

	private String ip; // this field MUST be set before
	private int ref ; // this field MUST be set before using the connection

	private int count; // this field MUST be set before
	private int repeat = 3; // this field MUST be set before

	private InetAddress address; // this field MUST be initialized

	private TCPMasterConnection connection;
	
	// FC16
	private static WriteMultipleRegistersRequest FC16_request = null;
	private WriteMultipleRegistersResponse FC16_response = null;
	
	// FC4 
    private static ReadInputDiscretesRequest FC4_request = null; // the request
    /**
     * The FC4 and FC16 request fields are static and shared by every instance. readRegister
     * declares a local FC4_request of another type, which shadows this field and leaves it
     * unchanged.
     */
    private static ReadInputRegistersResponse FC4_response = null;
    
    // Transaction
    private ModbusTCPTransaction transaction = null; // the transaction

	/**
	 * Contructor and Port has a default value but have to be changed if it is necessary.
	 *
	 * @param slaveIP the IP address of the slave
	 **/
	public ModbusMaster(String slaveIP) {
		
		// Default Value for the Port
		int nPort = Modbus.DEFAULT_PORT;
		// By default reads cover 3 input registers starting at 1000, i.e. 1000 to 1002.
		int nRef = 1000; 
		int nCount = 3;
		int nRepeat = 3;
		
		// Sets the Params
		this.setIp(slaveIP);
		this.setPort(nPort);
		this.setCount(nCount);
		this.setRef(nRef);
		this.setRepeat(nRepeat);
		
		// Resolve the slave address
		try {
			// The constructor always returns. A failed lookup is only printed and leaves address
			// null.
			this.setAddress(InetAddress.getByName(ip));
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		
		// Open and init the port connection
		try {
			// The connection is opened here, so each instance owns one live connection that the
			// caller has to close through getConnection(). A failed connect is printed and leaves
			// connection null.
			this.setConnection(this.openModBusConnection(this.address, this.port));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
			
		if(this.debug) {
			System.out.println("Slave IP: " + ip);
			System.out.println("Port: " + port);
			System.out.println("Register to start reading/Writing from: " + ref);
			System.out.println("Count: " + count);			
			System.out.println("Repeat: " + repeat);
			System.out.println();
		}
	}

	/**
	 * Builds, but does not execute, a read of count input registers from ref on the already opened
	 * connection.
	 */
	public ModbusTCPTransaction readRegister(){
		
		// Request:
		// Tell the slave to send the current register value of the registers that it controls
		
		// Function Codes:
		ReadInputRegistersRequest FC4_request = new ReadInputRegistersRequest(ref, count); //Map the field entries to the request;
		ModbusTCPTransaction transaction = new ModbusTCPTransaction(connection);		
		
		transaction.setRequest(FC4_request);
				
		return transaction;
		
	}
	

	/**
	 * Writes three registers from address 0: the high and the low 16 bits of the time stamp,
	 * then the fan speed truncated to int.
	 */
	public ModbusTCPTransaction writeRegister(double fanSpeed, long timeStamp){
		
		// FC16 - the time stamp is split into two register values
		// A register holds 16 bits, so the stamp's high and low 16 bits are written:
		// 1234567890 gives 18838 and 722 (18838 * 65536 + 722).
		int tTime1 = (int) (timeStamp >>> 16);
		int tTime2 = (int) (timeStamp & 0xFFFF);
		
		// Create a Register Array with the values
	    Register [] register = new Register [3];
		register[0] = new SimpleRegister(tTime1);
		register[1] = new SimpleRegister(tTime2);
		register[2] = new SimpleRegister((int) fanSpeed);

		// Being static, this is also what getFC16_request returns on every other instance.
		FC16_request= new WriteMultipleRegistersRequest(0, register);
        ModbusTCPTransaction transaction = new ModbusTCPTransaction(connection);
		transaction.setRequest(FC16_request);
		
		return transaction;

	}

	// opens a TCP connection to the slave
	public TCPMasterConnection openModBusConnection(InetAddress addr, int port) throws Exception{
		TCPMasterConnection con = new TCPMasterConnection(addr);

		// Open the connection
		con.setPort(port);
		con.connect();
		
		return con;
	}

	// ----------------------------------
	// getter and setter:
	// ----------------------------------
	
	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getRef() {
		return ref;
	}

	public void setRef(int ref) {
		this.ref = ref;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getRepeat() {
		return repeat;
	}

	public void setRepeat(int repeat) {
		this.repeat = repeat;
	}

	public InetAddress getAddress() {
		return address;
	}

	public void setAddress(InetAddress address) {
		this.address = address;
	}

	public static String getReadinputregistersrequest() {
		return ReadInputRegistersRequest;
	}

	public TCPMasterConnection getConnection() {
		return connection;
	}

	public void setConnection(TCPMasterConnection connection) {
		this.connection = connection;
	}

	public WriteMultipleRegistersRequest getFC16_request() {
		return FC16_request;
	}

	public void setFC16_request(WriteMultipleRegistersRequest fC16_request) {
		FC16_request = fC16_request;
	}

	public WriteMultipleRegistersResponse getFC16_response() {
		return FC16_response;
	}

	public void setFC16_response(WriteMultipleRegistersResponse fC16_response) {
		FC16_response = fC16_response;
	}

	public ReadInputDiscretesRequest getFC4_request() {
		return FC4_request;
	}

	public void setFC4_request(ReadInputDiscretesRequest fC4_request) {
		FC4_request = fC4_request;
	}

	public ReadInputRegistersResponse getFC4_response() {
		return FC4_response;
	}

	public void setFC4_response(ReadInputRegistersResponse fC4_response) {
		FC4_response = fC4_response;
	}

	public ModbusTCPTransaction getTransaction() {
		return transaction;
	}

	public void setTransaction(ModbusTCPTransaction transaction) {
		this.transaction = transaction;
	}
}
