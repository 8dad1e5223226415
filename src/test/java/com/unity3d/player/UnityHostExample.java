/*
 * Replays a text file of method calls against a live PUSActivity through reflection. Each call is
 * printed with its return value, so the results and the messages sent to Unity can be read in
 * order on standard output.
 */
package com.unity3d.player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Does Unity's part: Android (Robolectric) starts PUSActivity, then each line of the calls file,
 * "Method arg|arg|...", calls the public method of that name and argument count, as Unity's C#
 * does. Run: mvn -q test -Dtest=UnityHostExample [-Dcalls=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        // Sends every log line, the UnityPlayer messages included, to standard output beside the
        // printed calls.
        ShadowLog.stream = System.out;
        ActivityController<PUSActivity> controller = Robolectric.buildActivity(PUSActivity.class).create().start().resume();
        PUSActivity activity = controller.get();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "examples/calls.txt")))) {
            if (line.isBlank()) {
                continue;
            }
            int space = line.indexOf(' ');
            String name = space < 0 ? line : line.substring(0, space);
            // The -1 limit keeps trailing empty arguments: "SDK_ExitGame " gives one empty
            // argument, and "f a|" gives two, the second empty. A line with no space calls with no
            // arguments.
            String[] args = space < 0 ? new String[0] : line.substring(space + 1).split("\\|", -1);
            Method method = find(name, args.length);
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                // Only int parameters are parsed, after trimming; every other parameter receives
                // the raw string, so the called methods need int or String parameters.
                values[i] = method.getParameterTypes()[i] == int.class ? Integer.parseInt(args[i].trim()) : args[i];
            }
            Object result = method.invoke(activity, values);
            System.out.println("> " + line + (method.getReturnType() == void.class ? "" : "  returns " + result));
        }
        // Runs the rest of the lifecycle, so pause, stop and destroy are reported too.
        controller.pause().stop().destroy();
    }

    private static Method find(String name, int count) {
        for (Method method : PUSActivity.class.getMethods()) {
            // The first public method with that name and count wins, inherited ones included;
            // overloads that differ only in parameter types cannot be told apart.
            if (method.getName().equals(name) && method.getParameterCount() == count) {
                return method;
            }
        }
        throw new IllegalArgumentException("PUSActivity has no public " + name + " with " + count + " arguments");
    }
}
