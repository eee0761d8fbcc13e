/*
 * Inflates each listed view binding under the app theme through its static inflate(LayoutInflater)
 * method, found by reflection, and asserts that each one gives a root view.
 */
package com.bellezo.qrcodescanner;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.bellezo.qrcodescanner.databinding.*;

import org.junit.Test;

public class ViewBindingsTest extends Harness {

    @Test
    public void eachBindingInflatesAndBindsItsLayout() throws Exception {
        // The theme wrapper lets the theme attributes used in the layouts resolve during
        // inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app(), R.style.AppTheme));
        Class<?>[] bindings = {ActivityLiveClassPlayerBinding.class, EnternewpasswordActivityBinding.class,
                ForgetpasswordActivityBinding.class, GridItemBinding.class, LayoutAddBookAlertDialogBinding.class,
                LayoutHeaderBinding.class, LayoutListBookPurchaseAdapterBinding.class,
                LayoutMybookmarkedquestionsAdapterBinding.class, LayoutMybooksAdapterBinding.class,
                LayoutMychaptersAdapterBinding.class, LayoutMyprograssdialogBinding.class, OtpprofileActivityBinding.class,
                OtpregisterActivityBinding.class, PlayvideofullscreenActivityBinding.class, RegisterActivityBinding.class,
                StudentprofileActivityBinding.class};
        for (Class<?> binding : bindings) {
            // inflate is static, hence the null receiver; a missing method or an inflation failure
            // throws, and the test fails through throws Exception.
            ViewBinding bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            // The binding's simple name is the assertion message, so a failure names the binding
            // that broke.
            assertNotNull(binding.getSimpleName(), bound.getRoot());
        }
    }
}
