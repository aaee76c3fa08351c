/*
 * Builds an explicit intent for the uCrop activity that crops the given image to a square of at
 * most 300 by 300 pixels, saved as PNG. The output file goes in the app cache directory. Its name
 * comes from a new random child of the given storage folder, so every call gets a new file. The
 * toolbar, status bar and widget colors come from the app's color resources, and these options are
 * merged into the same extras bundle as the input and output URIs.
 */
package app.intent

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.firebase.storage.StorageReference
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.util.UUID
import java.util.regex.Pattern

object UCropIntentFactory {
    fun createCropIntent(uri: Uri, storageFolder: StorageReference, ctx: Context): Intent {
        val id = storageFolder.child(UUID.randomUUID().toString())
                .path

        val pattern = Pattern.compile("/")
        val matcher = pattern.matcher(id)
        // Every slash in the storage path becomes %, so the path forms one flat file name; for
        // example a/b/x becomes a%b%x.
        val imageName = matcher.replaceAll("%")

        val outPutUri = Uri.fromFile(File(ATCApplication.applicationContext().cacheDir, imageName))

        // build config
        val options = Bundle()
        options.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(ATCApplication.applicationContext(), R.color.primaryColor))
        options.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(ATCApplication.applicationContext(), R.color.primaryDarkColor))

        options.putInt("com.yalantis.ucrop.MaxBitmapSize", 1024);

        options.putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", ContextCompat.getColor(ATCApplication.applicationContext(), R.color.secondaryColor));

        // The compression format is passed by enum name, here PNG.
        options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name)
        options.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", ContextCompat.getColor(ATCApplication.applicationContext(), R.color.white_active))


        val result = Intent();
        val basePairs = Bundle();

        basePairs.putParcelable("com.yalantis.ucrop.InputUri", uri);
        basePairs.putParcelable("com.yalantis.ucrop.OutputUri", outPutUri);
        // config
        basePairs.putAll(options)

        // set fixed aspect ratio to 1:1
        basePairs.putFloat("com.yalantis.ucrop.AspectRatioX", 1f);
        basePairs.putFloat("com.yalantis.ucrop.AspectRatioY", 1f);

        // Together with the 1:1 ratio, this limits the result to 300 by 300 pixels.
        basePairs.putInt("com.yalantis.ucrop.MaxSizeX", 300);
        basePairs.putInt("com.yalantis.ucrop.MaxSizeY", 300);

        result.setClass(ctx, UCropActivity::class.java);
        result.putExtras(basePairs);
        return result;

    }
}
