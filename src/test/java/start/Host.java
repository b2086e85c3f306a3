package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.nio.file.Files;

/** What Android gives an installed app and Robolectric does not: a folder of native libraries and a signature. */
public final class Host {
    private Host() {
    }

    public static void prepare(Application app) throws Exception {
        app.getApplicationInfo().nativeLibraryDir = new File("target/native").getAbsolutePath();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        // A missing certificate file makes readAllBytes throw, so prepare fails.
        shadowOf(signing).setSignatures(new Signature[]{new Signature(Files.readAllBytes(new File("target/standin/standin.crt").toPath()))});
        info.signingInfo = signing;
    }
}
