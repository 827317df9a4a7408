/*
 * Checks NICCheck from two sides: the rule and findAddress are compared against each other on the
 * current host, and isValidIpAddress is held to fixed sample strings. The first two tests depend
 * on the machine's network interfaces, so what they exercise varies by host.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class NICCheckTest {

    // ------------------------------------------------------------------------
    //  the rule is true only for more than one address on this machine
    // ------------------------------------------------------------------------
    @Test
    public void ruleAgreesWithAddresses() throws Exception {
        // The expected value ties the rule to the list size: one address expects false, two or
        // more expect true.
        assertEquals(NICCheck.findAddress().size() > 1, new NICCheck().evaluateRule());
    }

    // ------------------------------------------------------------------------
    //  found addresses are usable and never localhost
    // ------------------------------------------------------------------------
    @Test
    public void findAddressSkipsLocalhost() throws Exception {
        List<String> address = NICCheck.findAddress();
        assertFalse(address.contains("127.0.0.1"));
        for (String addr : address) {
            // Passing addr as the message names the rejected address if the assertion fails.
            assertTrue(addr, NICCheck.isValidIpAddress(addr));
        }
    }

    // ------------------------------------------------------------------------
    //  rules for a usable dotted IPv4 address
    // ------------------------------------------------------------------------
    @Test
    public void isValidIpAddressRules() {
        assertTrue(NICCheck.isValidIpAddress("192.168.1.20"));
        assertFalse(NICCheck.isValidIpAddress("fe80:0:0:0:1"));
        // Each false case breaks one rule: first octet 0 or 224, an octet above 255, a non-digit,
        // three parts, an empty part, a trailing dot.
        assertFalse(NICCheck.isValidIpAddress("0.1.2.3"));
        assertFalse(NICCheck.isValidIpAddress("224.1.2.3"));
        assertFalse(NICCheck.isValidIpAddress("10.1.256.3"));
        assertFalse(NICCheck.isValidIpAddress("10.1.x.3"));
        assertFalse(NICCheck.isValidIpAddress("10.1.2"));
        assertFalse(NICCheck.isValidIpAddress("1..2.3.4"));
        assertFalse(NICCheck.isValidIpAddress("1.2.3.4."));
    }
}
