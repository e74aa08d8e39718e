package com.belnonex.pfu.mobile.device;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Class for output log
 */
class PfuLogger {

    /**
     * Shared logger, created on the first getInstance call. Every caller writes through this one
     * instance and its single level setting.
     */
    private static PfuLogger instance = null;
    /**
     * Static, so one context serves broadcasts from any instance. Set it before the first log
     * call, because every output passes it to LocalBroadcastManager.getInstance.
     */
    private static Context context = null;

    /**
     * Log level No log
     */
    public static final int LOG_LEVEL_NOLOG = 0;
    /**
     * Log level Error log (default level)
     */
    public static final int LOG_LEVEL_ERROR = 1;
    /**
     * Log level Information log
     */
    public static final int LOG_LEVEL_INFO  = 2;
    /**
     * Log level Debug level(All log)
     */
    public static final int LOG_LEVEL_DEBUG = 3;

    /**
     * Log Level<br>
     * (default:LOG_LEVEL_ERROR)
     */
    private int logLevel = LOG_LEVEL_ERROR;

    /**
     * get PFULogger instance
     * @return PFULogger instance
     */
    public static PfuLogger getInstance() {
        if (instance == null) {
            instance = new PfuLogger();
        }
        return instance;
    }

    /**
     * set context
     * @param context Context of caller application
     */
    public static void setContext(Context context) {
        PfuLogger.context = context;
    }

    /**
     * set Log level
     * @param logLevel Log level
     */
    public void setLogLevel(int logLevel){
        // Values below 0 or above 3 are ignored, and the previous level stays.
        if(logLevel >= LOG_LEVEL_NOLOG && logLevel <= LOG_LEVEL_DEBUG){
            this.logLevel = logLevel;
        }
    }

    /**
     * get Log level
     * @return  Log level
     */
    public int getLogLevel() {
        return logLevel;
    }

    /**
     * add log<br>
     * Logs are output when their level does not exceed the current log level<br>
     * @param priority : Log tag (omitted when empty)
     * @param msg : Log message
     * @param logLevel : Log level
     */
    public void addLog(String priority, String msg, int logLevel) {
        // Smaller numbers are more severe. At LOG_LEVEL_ERROR (1), ERROR messages pass and INFO
        // (2) and DEBUG (3) are dropped. A message logged at 0 passes at every level.
        if(logLevel <= this.logLevel) {
            broadcastLog(priority, msg);
        }
    }

    /**
     * output Exception log<br>
     * @param throwable : Throwable
     * @param logLevel : Log level
     */
    public void printExceptionLog(Throwable throwable, int logLevel) {
        if(logLevel <= this.logLevel) {
            // A null throwable sends nothing. The text is the message header, then one line
            // starting with "at " for each stack frame, with no caller location or timestamp.
            if (throwable != null) {
                String msg = "";

                if (throwable.getMessage() != null) {
                    msg = "Throw an Exception : Message " + throwable.getMessage();
                } else {
                    msg = "Throw an Exception : ";
                }

                int length = throwable.getStackTrace().length;
                StackTraceElement[] ste = throwable.getStackTrace();
                for(int index = 0; index < length; index++) {
                    msg += "\nat " + ste[index].toString();
                }

                //broadcast exception log
                LocalBroadcastManager mgr = LocalBroadcastManager.getInstance(context);
                // The action and extra key must match the receiver's registration. broadcastLog
                // sends the same pair.
                Intent intent = new Intent("com.belnonex.pfu.mobile.device.notify.PfuLogOutput.msg");

                intent.putExtra("com.belnonex.pfu.mobile.device.notify.PfuLogOutput.data", msg);
                mgr.sendBroadcast(intent);
            }
        }
    }

    private void broadcastLog(String priority, String msg){
        SimpleDateFormat simpleDateFormat;

        String logTime = null;

        //Get the current time
        Date dateNow = new Date();

        // If formatting fails, logTime stays null and the log shows "null" in its place.
        try {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            logTime = simpleDateFormat.format(dateNow);

        }catch (Throwable e){ }

        boolean isPackage = false;

        // These defaults are kept when no frame matches: line -1 and empty class and method names.
        int lineNumber = -1;
        String logCreateMethodName = "";
        String logCreateClassName = "";

        //Create a StackTrace
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();

        for(int i = 0; i<stackTraceElements.length; i++){

            // Takes the first frame, from the top of the stack, whose class name contains the
            // package name but not "PfuLog".
            isPackage = stackTraceElements[i].getClassName().contains("com.belnonex.pfu.mobile.device");

            if(isPackage && !stackTraceElements[i].getClassName().contains("PfuLog")){
                lineNumber = stackTraceElements[i].getLineNumber();
                logCreateMethodName = stackTraceElements[i].getMethodName();
                logCreateClassName = stackTraceElements[i].getClassName();

                break;
            }
        }

        String outputLog = "";

        //output methodName,timestamp,tag,message,lineNumber
        if(priority != null && !"".equals(priority)){
            outputLog = "at " + logCreateClassName + "." + logCreateMethodName + " (" + logTime +" " + priority +" " + msg+")"+"(Line:"+lineNumber+")";
        }
        else{
            outputLog = "at " + logCreateClassName + "." + logCreateMethodName + " (" + logTime +" "+ msg + ")"+"(Line:"+lineNumber+")";
        }

        //Send log
        LocalBroadcastManager mgr = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent("com.belnonex.pfu.mobile.device.notify.PfuLogOutput.msg");

        intent.putExtra("com.belnonex.pfu.mobile.device.notify.PfuLogOutput.data", outputLog);

        mgr.sendBroadcast(intent);
    }
}
