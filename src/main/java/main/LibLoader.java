package main;

public class LibLoader {
    
    private static final String LIB_BIN = "/lib-bin/";
    private static final String ACWRAPPER = "acwrapper";
    private static final String AAMAPI = "aamapi51";
    private static final String LIBEAU = "libeay32";
    
    static {
        try {
            System.loadLibrary(ACWRAPPER);
        } catch (UnsatisfiedLinkError e) {
            loadFromJar();
        }
    }
    
    private static void loadFromJar() {
    }
    
}
