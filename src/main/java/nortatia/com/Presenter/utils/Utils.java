package nortatia.com.Presenter.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class Utils {
    /**
     * First non-loopback address of this device (IPv4 or IPv6 as asked), or "" when there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
                for (InetAddress a : Collections.list(ni.getInetAddresses()))
                    if (!a.isLoopbackAddress() && (a instanceof Inet4Address) == useIPv4)
                        return a.getHostAddress();
        } catch (Exception e) {
        }
        return "";
    }
}
