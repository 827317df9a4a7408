import com.zerog.ia.api.pub.CustomCodeRule;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class NICCheck extends CustomCodeRule {

    // ------------------------------------------------------------------------
    //  evaluate rule to see if this machine has more than one usable IP address
    // ------------------------------------------------------------------------
    public boolean evaluateRule() {

        boolean result = false;
        List<String> address = null;

        try {
            // Any failure while listing interfaces leaves the list null, so the rule evaluates to
            // false.
            address = findAddress();
        } catch (Exception e) {
        }

        // more than one non-localhost address means the machine is multi-homed
        if (address != null && address.size() > 1) {
            result = true;
        }

        return result;
    }

    // ------------------------------------------------------------------------
    //  find ip addresses that are not localhost
    // ------------------------------------------------------------------------

    public static List<String> findAddress() throws Exception
    {
        List<String> address = new Vector<String>();
        Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
        NetworkInterface ni = null;
        InetAddress addr;
        while (nis.hasMoreElements()) {
            ni = nis.nextElement();
            Enumeration<InetAddress> addresses = ni.getInetAddresses();
            while (addresses.hasMoreElements()) {
                addr = addresses.nextElement();
                if (!addr.getHostAddress().equals("127.0.0.1") && isValidIpAddress(addr.getHostAddress())) {
                    address.add(addr.getHostAddress());
                }
            }
        }
        return address;
    }

    // ------------------------------------------------------------------------
    //  test for valid IP address
    // ------------------------------------------------------------------------

    public static boolean isValidIpAddress(String addr) {

        StringTokenizer t = new StringTokenizer(addr, ".");
        // IPv6 host addresses contain colons rather than dots, so they fail here. StringTokenizer
        // skips empty tokens, so the split, which keeps them, refuses "1..2.3.4" and "1.2.3.4.".
        if (t.countTokens() != 4 || addr.split("\\.", -1).length != 4) return false;

        for (int i = 0; t.hasMoreTokens(); i++) {
            String token = t.nextToken();
            int value;
            try {
                value = new Integer(token).intValue();
            } catch (Exception e) {
                return false;
            }

            // The first octet must be 1 to 223, which rejects 0.x.x.x and every address from 224
            // upward.
            if (i == 0 && (value < 1 || value > 223)) return false;

            if (value < 0 || value > 255) return false;

        }

        return true;
    }
}
