/*
 * Turns day, month and year text into java.util and java.sql dates, and formats dates as
 * month-day-year text; the SQL conversion chains the text parse with the millisecond copy.
 */
package telsano.util;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.StringTokenizer;

public class RSRDateUtil {

    public Date convertStringToSQLDate(String theDateText,String theDelimiter){
        return convertUtilDateToSQLDate(convertStringToUtilDate(theDateText, theDelimiter));
    }

    /**
     * Tokens must come day first, then month, then year; extra tokens are ignored, fewer than
     * three throw, and non-numeric tokens throw NumberFormatException.
     */
    public java.util.Date convertStringToUtilDate(String theDateText,String theDelimiter){
        StringTokenizer st = new StringTokenizer(theDateText,theDelimiter);
        int theDay = Integer.parseInt(st.nextToken());
        int theMonth = Integer.parseInt(st.nextToken());
        int theYear = Integer.parseInt(st.nextToken());
        Calendar theCal = Calendar.getInstance();
        // The date starts at midnight, so the same text always gives the same date.
        theCal.clear();
        // Calendar months are zero-based
        theCal.set(theYear,theMonth - 1,theDay);
        return (theCal.getTime());
   }

    public Date convertUtilDateToSQLDate(java.util.Date theDate){
        long millis = theDate.getTime();
        return (new java.sql.Date (millis));
    }

    public String convertUtilDateToString(java.util.Date theDate){
        // The month-first output does not match the day-first order the parser expects.
        SimpleDateFormat sdt = new SimpleDateFormat("MM-dd-yyyy");
        return (sdt.format(theDate));
    }

}
