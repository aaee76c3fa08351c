// Stand-in for uCrop's crop screen (not served): crops nothing and returns the picked image's Uri as the output.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri picked = getIntent().getParcelableExtra("com.yalantis.ucrop.InputUri");
        setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", picked));
        finish();
    }
}
