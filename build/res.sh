#!/bin/bash
# Unpacks the AARs, compiles the app's and the AARs' resources with Debian's aapt into R and the resource package
# that Robolectric reads. $1 = target dir.
set -e
T=$1; B=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$T/classes"; cd "$T/aar"
for a in *.aar; do d=${a%.aar}; mkdir -p $d; (cd $d && unzip -qo ../$a); (cd "$T/classes" && unzip -qo "$T/aar/$d/classes.jar"); done
sed -i -E 's#<id name=("[^"]*")/>#<item type="id" name=\1/>#g' */res/values/values.xml
# aapt 1 refuses a format given again to an android: attribute (constraintlayout 2).
sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' */res/values/values.xml
# aapt 1 takes an @id/ only after its @+id/: AAR layouts that name an id before they declare it declare it there.
sed -i -E 's#"@id/#"@+id/#g' */res/layout*/*.xml
RES=$(for d in */res; do printf -- '-S %s ' $PWD/$d; done)
PK=$(for m in */AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' $m | head -1; done | sort -u | paste -sd:)
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --extra-packages $PK -M $B/src/main/AndroidManifest.xml -S $B/src/main/res $RES \
  -A $B/src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=free.vpn.unlimited.fast\n' \
  $B/src/main/AndroidManifest.xml $T/resources.ap_ > $T/test-classes/com/android/tools/test_config.properties
