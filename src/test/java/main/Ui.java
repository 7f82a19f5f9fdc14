package main;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;

/** Drives Swing windows from the tests as a user would: on the event thread, by their buttons. */
class Ui {

    interface Action {
        void run() throws Exception;
    }

    static void onEdt(final Action action) throws Exception {
        final Exception[] failure = new Exception[1];
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    action.run();
                } catch (Exception e) {
                    failure[0] = e;
                }
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    /** Starts the program's windows as Send.main does; returns the serial side. */
    static TwoWaySerialComm start() throws Exception {
        final TwoWaySerialComm[] serial = new TwoWaySerialComm[1];
        onEdt(() -> serial[0] = Send.start());
        return serial[0];
    }

    static void closeAll() throws Exception {
        onEdt(() -> {
            for (Frame f : Frame.getFrames()) {
                f.dispose();
            }
        });
    }

    /** The button or check box with this text inside the container. */
    static AbstractButton button(Container container, String text) {
        for (Component c : container.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
            if (c instanceof Container) {
                AbstractButton found = button((Container) c, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The newest visible frame of this class. */
    static <T extends Frame> T frame(Class<T> type) {
        T found = null;
        for (Frame f : Frame.getFrames()) {
            if (type.isInstance(f) && f.isVisible()) {
                found = type.cast(f);
            }
        }
        return found;
    }

    /** Waits up to the given time for the condition; true if it came. */
    static boolean waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(50);
        }
        return true;
    }
}
