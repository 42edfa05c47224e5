/*
 * Decides whether to show a cookie notice to users who seem to be in Europe, and shows it as a
 * dialog that cannot be cancelled. shouldShowDialog combines a three-signal location check (SIM
 * country, network country, default time zone) with a stored flag. showDialog clears that flag
 * when the user closes the dialog, then calls back into GridActivity to show its enter button. Any
 * matching, failing or undetermined signal counts as EU, so the check returns false only when all
 * three steps run cleanly and none of them matches.
 */
package hotvideo2018.com.funnyvideo.hotvideo2018.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import hotvideo2018.com.funnyvideo.hotvideo2018.R;
import hotvideo2018.com.funnyvideo.hotvideo2018.presentation.list.GridActivity;

import java.util.TimeZone;

public class CookiesManager {

    /**
     * Because of the &&, the stored flag is read only after the location check has returned true.
     */
    public static boolean shouldShowDialog(Activity activity) {
        return isEU(activity) && PreferencesManager.getInstance(activity).showEuDialog();
    }

    public static void showDialog(final GridActivity activity) {

        // No dialog is built for an activity that is already finishing.
        if (activity.isFinishing()) {
            return;
        }

        TextView textView = new TextView(activity);

        //set padding to textview for left, top, right, bottom
        textView.setPadding(10, 5, 10, 5);
        textView.setText(R.string.cookies_mensaje);
        // LinkMovementMethod makes links inside the message string clickable.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // With setCancelable(false), the back button cannot dismiss the dialog, so the neutral
        // button is the only way out.
        new AlertDialog.Builder(activity)
                .setTitle("Cookies")
                .setCancelable(false)
                .setView(textView)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setNeutralButton(R.string.cookies_mensaje_cerrar, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is persisted before the enter button is shown, so
                        // shouldShowDialog returns false on every later launch.
                        PreferencesManager.getInstance(activity).setShowEuDialog(false);
                        activity.showEnterButton();
                    }
                })
                .show();
    }

    /**
     * Codes are matched by name only, and both spellings of some countries (GB and UK, GR and EL)
     * are listed, so either one matches.
     */
    private enum EUCountry {
        AT,
        BE,
        BG,
        HR,
        CY,
        CZ,
        DK,
        EE,
        FI,
        FR,
        DE ,
        GR ,
        HU ,
        IE ,
        IT ,
        LV ,
        LT ,
        LU ,
        MT ,
        NL ,
        PL ,
        PT ,
        RO ,
        SK ,
        SI ,
        ES ,
        SE ,
        GB ,
        GF ,
        PF ,
        TF ,
        EL ,
        UK ,
        ME ,
        IS ,
        AL ,
        RS ,
        TR ,
        MK ;

        /**
         * Linear scan with a case-insensitive match: "fr" matches FR, and null matches nothing, so
         * it returns false.
         */
        public static boolean contains(String s) {
            boolean contains = false;

            for (EUCountry country : EUCountry.values()) {
                if (country.name().equalsIgnoreCase(s)) {
                    contains = true;
                    break;
                }
            }

            return contains;
        }
    }

    /**
     * Each of the three try blocks can only raise the result to true; none of them resets it to
     * false.
     */
    private static boolean isEU (Activity activity) {
        String userCountry;

        boolean isEUUser = false;

        try {
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            userCountry = tm.getSimCountryIso();

            // Without a SIM, the ISO code can be empty; the length check then skips the match and
            // leaves the result unchanged.
            if (userCountry != null && userCountry.length() == 2) {

                if (EUCountry.contains(userCountry.toUpperCase())) {
                    //User in EU (based on sim)!
                    Log.i("Union Europea", "is EU User (sim)");
                    isEUUser = true;
                }
            }
        } catch (Exception e) {
            //assume EU
            isEUUser = true;
        }

        try {
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

            // The network country is checked only on GSM-type radios; on CDMA phones or devices
            // with no phone, this step adds nothing.
            if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
                userCountry = tm.getNetworkCountryIso();

                if (userCountry != null && userCountry.length() == 2) {

                    if (EUCountry.contains(userCountry.toUpperCase())) {
                        //User in EU (based on network)
                        Log.i("Union Europea", "is EU User (network)");
                        isEUUser = true;
                    }
                }
            }
        } catch (Exception e) {
            //assume EU
            isEUUser = true;
        }

        try {
            String timezone = TimeZone.getDefault().getID().toLowerCase();
            // "europe/madrid" (13 chars) contains "euro" and sets true; "asia/tokyo" (10 chars)
            // leaves the result unchanged; "utc" (3 chars) is treated as undetermined and counts
            // as EU.
            if(timezone.length()>=10 ){
                if(timezone.contains("euro")){
                    // show eu dialog as timezone is some euro zone
                    Log.i("Union Europea", "is EU User (time)");
                    isEUUser = true;
                }
            }else{
                // show eu dialog as timezone can't be determined as euro or not
                isEUUser = true;
            }
        } catch (Exception e) {
            // show eu dialog if any exceptions
            isEUUser = true;
        }

        // Reached false only when no step matched or threw.
        if (!isEUUser) {
            Log.i("Union Europea", "NOT is EU User!!!!");
        }

        return isEUUser;
    }
}
