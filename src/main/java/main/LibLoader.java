/*
 * Makes the acwrapper native library available once, when this class is initialized. The JVM
 * library path is tried first; otherwise the libraries are extracted from the jar into a new
 * temporary directory and loaded by absolute path. A static initializer passes an Error on without
 * wrapping it, so a failure surfaces as UnsatisfiedLinkError and leaves the class unusable; later
 * uses then raise NoClassDefFoundError.
 */
package main;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class LibLoader {
    
    private static final String LIB_BIN = "/lib-bin/";
    private static final String ACWRAPPER = "acwrapper";
    private static final String AAMAPI = "aamapi51";
    private static final String LIBEAY = "libeay32";
    
    static {
        try {
            System.loadLibrary(ACWRAPPER);
        } catch (UnsatisfiedLinkError e) {
            loadFromJar();
        }
    }
    
    /**
     * Copies the libraries packed in the jar under LIB_BIN into a temporary folder and loads them
     * from there, the two that acwrapper needs first.
     */
    private static void loadFromJar() {
        try {
            File dir = Files.createTempDirectory(ACWRAPPER).toFile();
            // deleteOnExit deletes in reverse order of registration, so the files registered below
            // are removed before this directory, which must be empty to be deleted.
            dir.deleteOnExit();
            for (String name : new String[] {LIBEAY, AAMAPI, ACWRAPPER}) {
                String file = System.mapLibraryName(name);
                InputStream in = LibLoader.class.getResourceAsStream(LIB_BIN + file);
                if (in == null) {
                    throw new UnsatisfiedLinkError("no " + LIB_BIN + file + " in the jar");
                }
                File lib = new File(dir, file);
                lib.deleteOnExit();
                try {
                    Files.copy(in, lib.toPath());
                } finally {
                    in.close();
                }
                System.load(lib.getAbsolutePath());
            }
        } catch (IOException e) {
            throw new UnsatisfiedLinkError(e.toString());
        }
    }
    
}
