/*
 * Supplies a fixed package name, class name and channel version string through instance getters
 * that return static constants.
 */
package brasaria.android.channels.Info;

public class Brasaria_Channels_Info {
	
	private static final String PackageName="brasaria.android.channels.Uc";

	private static final String ClassName="Brasaria_Uc_Charging";

	public static final String CHANNELS_VER="10032.010";
	public static final String Other_VER="8.0.4";
	
	public Brasaria_Channels_Info() {
		
		
		
	}	
	/**
	 * Every instance returns the same value, since no instance state exists.
	 */
	public String getPackageName(){
		return PackageName;
	}
	public String getClassName(){
		return ClassName;
	}
	public String getChannelsVer() {
		return CHANNELS_VER;
	}
}
