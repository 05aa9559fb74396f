package app.util;

/**
 * Display modes of the quote lists. The adapters' mode fields start at 0, which gets the dark rows.
 */
public class DisplayMode
{
	public static final int LIGHT=1;
}
