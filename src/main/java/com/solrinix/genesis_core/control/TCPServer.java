/*
 * Acts as a TCP client that sends newline-terminated text lines to one host and port and reads one
 * reply line for each. ConnectServer must succeed before getResponse is used. It stores the socket
 * and its output and input streams in fields that getResponse uses and disconnectServer closes.
 */
package com.solrinix.genesis_core.control;

import android.util.Log;
import android.util.SparseArray;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Socket;

public class TCPServer {
    private final String SERVER_IP;
    private final int SERVER_PORT;
    private Socket socket;
    private  DataOutputStream outToServer;
    private BufferedReader mBufferIn;



    public TCPServer(String ipaddress, int port) {
        this.SERVER_IP = ipaddress;
        this.SERVER_PORT = port;
    }

    // try to connect to server
    public SparseArray<String> ConnectServer() {
        // Key 0 holds the status, "0" on success, and key 1 holds either "Done." or the
        // exception's message, which may be null.
        SparseArray<String> RESULT = new SparseArray<>();
        try {
            InetAddress serverAddr = InetAddress.getByName(SERVER_IP);

            Log.e("TCP Client", "Connecting..." + SERVER_IP);

            socket = new Socket(serverAddr, SERVER_PORT);

            outToServer = new DataOutputStream(socket.getOutputStream());
            mBufferIn = new BufferedReader(new InputStreamReader(socket.getInputStream()));

            RESULT.put(0,"0");
            RESULT.put(1,"Done.");


        } catch (Exception e) {
            e.fillInStackTrace();
            RESULT.put(0,"");
            RESULT.put(1, e.getMessage());
        }
        return RESULT;
    }


    // disconnect from server
    public void disconnectServer() {
        try {
            // Closing the socket's output stream also closes the socket, so the later isClosed
            // check normally skips the second close.
            if(outToServer != null) outToServer.close();
            mBufferIn = null;
            if(socket != null  && !socket.isClosed()){
                socket.close();
            }
        } catch (Exception e) {
            e.fillInStackTrace();

        }
    }

    // send message to server and read one line of reply
    public String getResponse(String INPUT) {
        String RESULT = "";
        try {
            // Without a successful ConnectServer the socket is null; the NullPointerException is
            // caught and an empty string is returned.
            if (!socket.isClosed()) {
                // writeBytes sends only the low byte of each char.
                outToServer.writeBytes(INPUT + '\n');

                if(mBufferIn !=null){
                    // readLine blocks until a full line arrives and returns null once the server
                    // closes the stream.
                    RESULT = mBufferIn.readLine();
                }

            }

        } catch (Exception e) {
            Log.e("TCP", "S: Error", e);
        }

        Log.e("TCP", "RESULT: " + RESULT);

        return RESULT;
    }

}
