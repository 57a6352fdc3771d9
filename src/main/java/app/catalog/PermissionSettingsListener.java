/*
 * Handles the button of a permission prompt on the home screen. The dialog closes first, then the
 * system's app-details settings page opens for this app. A toast tells the user to grant the
 * permission there. The order keeps the dialog from staying over the home screen when the user
 * returns.
 */
package app.catalog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import superimpose.photo.editor.photo.overlays.blender.camera.mixer.collage.maker.app.HomeActivity;

public class PermissionSettingsListener implements View.OnClickListener {
    public final Dialog dialog;
    public final HomeActivity permissionActivity;

    public PermissionSettingsListener(HomeActivity activity, Dialog dialog) {
        this.permissionActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        Intent intent = new Intent();
        // This string is the action behind Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Builds a package: URI from this app's own package name, so settings opens this app's
        // page rather than a list.
        intent.setData(Uri.fromParts("package", this.permissionActivity.getPackageName(), null));
        this.permissionActivity.startActivity(intent);
        // The application context lets the toast still show while the settings screen takes over.
        Toast.makeText(this.permissionActivity.getApplicationContext(), "Please Give Permission First !!!", Toast.LENGTH_SHORT).show();
    }
}
