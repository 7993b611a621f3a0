package unnamed;
public class ConnectivityUtil { public static boolean isRestricted(){return false;} public static boolean isBlocked(){return false;}
public static boolean isWifiConnected(){return false;} public static boolean isMobileConnected(){return false;} public static String networkType(){return "0";} }
