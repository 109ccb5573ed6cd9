/*
 * Writes logcat lines tagged with the calling code's line number and source file, read from the
 * current thread's stack trace. The static testing flag selects which createLog overloads produce
 * output. The tagged and communication overloads run when testing is false. The two-argument
 * overload runs only when testing is true. Separate helpers read an app-private text file back as
 * one string and append timestamped lines to a file on external storage.
 */
package com.peldavia.bbq.common;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Logs
{
    /**
     * Defaults to true, so only the two-argument createLog logs until setTesting(false) is called.
     */
    public static boolean testing = true;
    public static boolean stopLogging;
    public static Thread reporter;

    /**
     * Both stack indices must point at the same frame, the one calling createLog; calling
     * createLog through an extra wrapper method would shift them to the wrong frame.
     */
    private static int STACK_TRACE_LEVELS_UP_CLASS = 3;

    private static int STACK_TRACE_LEVELS_UP_LINE = 3;

    private static Logs instance;

    private String serial = "no-serial";

    public static void setTesting(boolean testing) {
        Logs.testing = testing;
    }

    public static synchronized void setStopLogging(boolean stopLogging) {
        Logs.stopLogging = stopLogging;
    }

    /**
     * Lazily creates the shared instance on first call; later calls return that same object.
     */
    public static Logs getInstance(){
        if (instance == null) {
            instance = new Logs();
        }
        return instance;
    }

    /**
     * A null Tag throws NullPointerException at the equals check; an empty Tag logs under "Log
     * Output" instead. Either way the details go to sendReportOnline with empty user name and
     * device token.
     */
    public void createLog(String Tag, String logDetails, String date){
        if(!testing) {
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            Integer lineNumber = stackTraceElements[STACK_TRACE_LEVELS_UP_LINE].getLineNumber();
            // getFileName gives the source file name, such as "Utils.java", not the class name,
            // and can be null when the runtime has no file information.
            String className = stackTraceElements[STACK_TRACE_LEVELS_UP_CLASS].getFileName();
            if(Tag.equals("")) {
                Log.d("Log Output", "" + lineNumber + "  " + className + " " + logDetails);
                sendReportOnline(logDetails, "", "", lineNumber.toString(), className, date);
            } else {
                Log.d(Tag, "" + lineNumber + "  " + className + " " + logDetails);
                sendReportOnline(logDetails, "", "", lineNumber.toString(), className, date);
            }
        }
    }

    /**
     * Logs at error level under a fixed tag and sends nothing on, unlike the other overloads.
     */
    public void createLog(String logDetails, String date) {
        if(testing) {
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            Integer lineNumber = stackTraceElements[STACK_TRACE_LEVELS_UP_LINE].getLineNumber();
            String className = stackTraceElements[STACK_TRACE_LEVELS_UP_CLASS].getFileName();
            Log.e("Log output", "" + lineNumber + "  " + className + " " + logDetails);
        }
    }

    /**
     * The boolean parameter only selects this overload; its value is not tested.
     */
    public void createLog(String logDetails, boolean communication, String date) {
        if(!testing) {
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            Integer lineNumber = stackTraceElements[STACK_TRACE_LEVELS_UP_LINE].getLineNumber();
            String className = stackTraceElements[STACK_TRACE_LEVELS_UP_CLASS].getFileName();
            Log.e("Communication log", "" + lineNumber + "  " + className + " " + logDetails);

            writeToFile(lineNumber + "  " + className + " " + logDetails);
            sendReportOnline(logDetails, "","",lineNumber.toString(),className, date);
        }

    }

    private void writeToFile(String s) {
    }

    /**
     * Reads communication.txt from the app's private files directory. readLine strips line
     * endings, so lines "a" and "b" come back as "ab". A missing or unreadable file is logged and
     * yields the empty string.
     */
    public String readFromFile(Context context) {
        String str = "";
        try {
            InputStream inputStream = context.getApplicationContext().openFileInput("communication.txt");

            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                while ( (receiveString = bufferedReader.readLine()) != null ) {
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                return stringBuilder.toString();
            }
        }
        catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        }

        return str;
    }

    private void sendReportOnline(String logDetails, String userName, String deviceToken, String lineNumber, String className, String date) {
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    /**
     * Appends one line of the form "yyyy-MM-dd HH:mm:ss.SSS: text" to a file at the root of
     * external storage, creating the file first if it does not exist. Any IOException, such as no
     * storage write access, is printed and swallowed.
     */
    public static void appendLogFile(String logText)
    {
        try
        {
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();

            File logFile = new File(filePath + "/apk-download-test-results.txt");
            if (!logFile.exists())
            {
                logFile.createNewFile();
            }
            Date currentTime = new Date();
            // Locale.ENGLISH keeps the timestamp digits in ASCII whatever the device locale is.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
            StringBuilder srbLog = new StringBuilder();
            //BufferedWriter for performance, true to set append to file flag
            BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
            srbLog.append(df.format(currentTime));
            srbLog.append(": ");
            srbLog.append(logText);
            buf.append(srbLog);
            buf.newLine();
            // Closing flushes the buffered line to the file; without it the text could stay in
            // memory and never be written.
            buf.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

}
