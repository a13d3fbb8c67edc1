#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path and links the
# resources with aapt (R classes for the app, its modules and each AAR package), then writes the file through
# which Robolectric finds the linked resources.
set -euo pipefail
T=$PWD/target
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=com.galletec.club:com.galletec.club.module_base:com.galletec.club.module_main:com.galletec.club.module_home
pkgs=$pkgs:com.galletec.club.module_msg:com.galletec.club.module_sign:com.galletec.club.module_user:com.galletec.club.module_work
pkgs=$pkgs:me.goldze.mvvmhabit
for f in "$T"/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    out=$T/classes
    case "$d" in */monitor-*) out=$T/test-classes ;; esac
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*' || true; fi
  fi
  case "$d" in */monitor-*) continue ;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ "$p" != com.android.databinding.library ] && pkgs=$pkgs:$p
  fi
done
find "$T/generated-sources/r" -name R.java -delete
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$pkgs" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.albevik.galletec.club
EOP
