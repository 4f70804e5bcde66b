/*
 * Version, mod id and display name constants used by the @Mod annotation.
 */
package IxreRex;

public class FTea_About 
{		
	public static final String Version		= "1.8b";
	public static final String ModID		= "ftea";
	public static final String ModName		= "Flower Tea";
}
