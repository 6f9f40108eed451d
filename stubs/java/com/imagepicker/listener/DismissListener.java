// Stand-in for the image picker library's dismiss listener (no registry serves the library).
package com.imagepicker.listener;

public interface DismissListener {
    void onDismiss();
}
