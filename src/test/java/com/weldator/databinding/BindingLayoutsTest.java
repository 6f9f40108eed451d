package com.weldator.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;


import com.weldator.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates the layout of every binding class in src/main/java/com/weldator/databinding and binds
 * it, so a layout that lacks a view, or holds one of another type, or a binding class that is not
 * built, fails here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        File[] sources = new File("src/main/java/com/weldator/databinding").listFiles();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (File source : sources) {
            String name = source.getName().replace(".java", "");
            try {
                Class<?> binding = Class.forName("com.weldator.databinding." + name);
                binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                bound++;
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            } catch (ReflectiveOperationException | LinkageError e) {
                failures.add(name + ": " + e);
            }
        }
        assertEquals(String.join("\n", failures), sources.length, bound);
    }
}
