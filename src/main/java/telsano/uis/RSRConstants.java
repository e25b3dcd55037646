/*
 * Result codes for dialog choices: 0 means OK, 1 means cancel.
 */
package telsano.uis;

public interface RSRConstants {

	public static final int OK_OPTION = 0;
	public static final int CANCEL_OPTION = 1;
	
}
