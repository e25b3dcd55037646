/*
 * Keeps log entries in memory as a list. log adds the object as is, while logError and
 * logException prefix its text with "ERROR : " or "EXCEPTION : ". getErrorMessages,
 * getExceptionMessages and printContentsAsHTML classify entries by a case-insensitive check of
 * that prefix, so a plain entry whose text starts with "error" counts as an error too. The print
 * methods and toString join every entry's toString with newlines.
 */
package telsano.codestore;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * For logging purposes
 * Extends ArrayList
 */
public final class Logger extends ArrayList
{

	public void empty()
	{
		this.clear();
	}

	public ArrayList getErrorMessages()
	{
		ArrayList arrResult = new ArrayList();

		for(int count = 0; count < this.size(); count++)
		{
			// Every entry's toString is called, so a null entry added through log throws
			// NullPointerException here and in the other readers.
			if(this.get(count).toString()
						.toUpperCase()
						.startsWith("ERROR"))
			{
				arrResult.add(this.get(count));
			}
		}

		return arrResult;
	}


	public ArrayList getExceptionMessages()
	{
		ArrayList arrResult = new ArrayList();

		for(int count = 0; count < this.size(); count++)
		{
			if(this.get(count).toString()
						.toUpperCase()
						.startsWith("EXCEPTION"))
			{
				arrResult.add(this.get(count));
			}
		}

		return arrResult;
	}

	/**
	 * Both overloads store the value unchanged; a String argument resolves to log(String) at
	 * compile time.
	 */
	public void log(Object obj)
	{
		this.add(obj);
	}

	public void log(String str)
	{
		this.add(str);
	}

	public void logError(Object obj)
	{
		// String concatenation turns a null argument into the text "null", so the entry still
		// carries the ERROR prefix.
		this.add("ERROR : "+obj);
	}

	public void logError(String str)
	{
		this.add("ERROR : "+str);
	}

	public void logException(Object obj)
	{
		this.add("EXCEPTION : "+obj);
	}

	public void logException(String str)
	{
		this.add("EXCEPTION : "+str);
	}

	/**
	 * Prints all the contents
	 */
	public void printContents()
	{
		String contents = "\n";
		for(int i=0; i<this.size(); i++)
		{
			contents += this.get(i).toString()+"\n";
		}

		System.out.println(contents);
		System.out.flush();
	}


	public void printContents(OutputStream ostream) throws IOException
	{
		String contents = "\n";
		for(int i=0; i<this.size(); i++)
		{
			contents += this.get(i).toString()+"\n";
		}

		// getBytes uses the platform's default charset, so non-ASCII text is encoded as the
		// running system chooses.
		ostream.write(contents.getBytes());
		ostream.flush();
	}

	public void printContentsAsHTML(OutputStream ostream) throws IOException
	{
		// The legend rows are fixed; each log entry is then appended as a row with its 1-based
		// index in the first column.
		String contents ="<html>"+
						 "<table bgcolor=white style=\"border:double\">"+
						 "<tr><th colspan=2>Output Log - Logger"+
						 "<br><table bgcolor=white>"+
						 "<tr><th colspan=2>Message Types</th></tr>"+
						 "<tr><td bgcolor=white><font color=red>AA</font></td><td>Error Messages -(Red Text on White Background)</td></tr>"+
						 "<tr><td bgcolor=yellow>AA</font></td><td>Exception Messages -(Black Text on Yellow Background)</td></tr>"+
						 "<tr><td bgcolor=white>AA</font></td><td>Plain Messages -(Black Text on Light white Background)</td></tr>"+
						 "</table></th></tr>";

		String message = "";
		int msgSize = 0;

		for(int i=0; i<this.size(); i++)
		{
			if(this.get(i).toString()
						.toUpperCase()
						.startsWith("ERROR"))
			{
				message = this.get(i).toString();

				// The text is cut just after the word, whatever its case, e.g. "ERROR : disk full":
				// 0 + 5 = 5, leaving " : disk full".
				msgSize = message.toUpperCase().indexOf("ERROR")+"ERROR".length();
				message = message.substring(msgSize, message.length());

				// i + 1 numbers rows from 1 to match list positions; the remaining text is escaped
				// so logged markup shows literally.
				contents += "<tr><td>"+(i+1)+"</td><td bgcolor=white><font color=red>"+CodeStoreUtil.escapeHTML(message)+"</td></tr>";

			}
			else if(this.get(i).toString()
						.toUpperCase()
						.startsWith("EXCEPTION"))
			{
				message = this.get(i).toString();

				// Same cut for exceptions: "EXCEPTION : x" gives 0 + 9 = 9, leaving " : x".
				msgSize = message.toUpperCase().indexOf("EXCEPTION")+"EXCEPTION".length();
				message = message.substring(msgSize, message.length());

				contents += "<tr><td>"+(i+1)+"</td><td bgcolor=yellow>"+CodeStoreUtil.escapeHTML(message)+"</td></tr>";
			}
			else
			{
				// Plain entries go to escapeHTML as objects, which calls their toString.
				contents += "<tr><td>"+(i+1)+"</td><td>"+CodeStoreUtil.escapeHTML(this.get(i))+"</td></tr>";
			}
		}

		contents += "</table></html>";

		byte[] bytes = contents.getBytes();
		ostream.write(bytes, 0, bytes.length);
		ostream.flush();
	}

	public String toString()
	{
		// Starts with a newline, so even an empty logger yields a single "\n".
		String contents = "\n";
		for(int i=0; i<this.size(); i++)
		{
			contents += this.get(i).toString()+"\n";
		}

		return contents;
	}

}
