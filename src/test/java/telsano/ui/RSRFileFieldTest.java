/*
 * Checks that RSRFileField's constructor throws IllegalArgumentException for field type 2.
 */
package telsano.ui;

import org.junit.Test;

public class RSRFileFieldTest
{
	@Test(expected = IllegalArgumentException.class)
	public void badFieldTypeIsRefused()
	{
		new RSRFileField(2);
	}
}
