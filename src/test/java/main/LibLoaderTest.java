/*
 * Builds a chain of three small shared libraries with gcc in lib-bin at the test classpath root,
 * where acwrapper needs aamapi51 and aamapi51 needs libeay32. It then initializes LibLoader and
 * reads the Linux /proc/self/maps file, expecting each library to be mapped from a folder whose
 * name begins with acwrapper.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class LibLoaderTest {

    /** Builds lib<name>.so with gcc in the folder; it calls the function of the library it needs. */
    static void build(File dir, String name, String needs) throws Exception {
        // Each library exports name_f, and a library with a dependency calls the dependency's
        // function, so the linker records the dependency.
        String source = needs == null ? "int " + name + "_f(void){return 1;}"
                : "int " + needs + "_f(void); int " + name + "_f(void){return " + needs + "_f();}";
        File c = new File(dir, name + ".c");
        Files.write(c.toPath(), source.getBytes());
        // The soname is set to the file name, so a dependent library records the dependency under
        // exactly that file name, and -L. finds it in the same folder.
        ProcessBuilder gcc = new ProcessBuilder("gcc", "-shared", "-fPIC", "-o",
                System.mapLibraryName(name), "-Wl,-soname," + System.mapLibraryName(name),
                c.getName()).directory(dir).inheritIO();
        if (needs != null) {
            gcc.command().addAll(java.util.Arrays.asList("-L.", "-l" + needs));
        }
        assertEquals(0, gcc.start().waitFor());
        c.delete();
    }

    @Test
    public void loadsAcwrapperAndWhatItNeedsFromLibBin() throws Exception {
        File libBin = new File(new File(LibLoaderTest.class.getResource("/").toURI()), "lib-bin");
        libBin.mkdirs();
        build(libBin, "libeay32", null);
        build(libBin, "aamapi51", "libeay32");
        build(libBin, "acwrapper", "aamapi51");

        // Class.forName initializes the class, which runs its static initializer.
        Class.forName("main.LibLoader");

        String maps = new String(Files.readAllBytes(Paths.get("/proc/self/maps")));
        for (String name : new String[] {"libeay32", "aamapi51", "acwrapper"}) {
            String lib = System.mapLibraryName(name);
            // [^/\n]* accepts any folder named acwrapper followed by more characters, but only a
            // folder directly above the file.
            assertTrue(lib, maps.matches("(?s).*/acwrapper[^/\n]*/" + lib + "\n.*"));
        }
    }
}
