// Stand-in for the installer's part: it creates the rule, evaluates it and prints the result.
public class Installer {

    public static void main(String[] args) {
        System.out.println("NICCheck: " + new NICCheck().evaluateRule());
    }
}
