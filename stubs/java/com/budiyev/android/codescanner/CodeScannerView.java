// Stand-in for the code scanner library's view (no registry serves the library; the camera preview
// it frames is hardware): the frame the scan screen's layout holds.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
