#!/bin/sh
# Unpacks the AARs, puts their classes on the class path and compiles all resources with aapt into
# R classes (one per library package) and target/resources.ap_ for Robolectric.
set -e
base="$1"; out="$2"
mkdir -p "$out/aars" "$out/classes" "$out/generated-sources/r"
ress=""; pkgs=""
for aar in "$out"/aar-files/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); dir="$out/aars/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" classes.jar 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$out/classes"
    # aapt 1 reads ids declared as <item type="id">, not the newer <id> tag
    [ -d "$dir/res/values" ] && sed -i 's#<id name=#<item type="id" name=#' "$dir"/res/values/*.xml
  fi
  # the support library's resources repeat androidx's: its classes read R classes made from those
  case "$name" in
    com.android.support.*|android.arch.*) ;;
    *) [ -d "$dir/res" ] && ress="$ress -S $dir/res" ;;
  esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
# the test libraries' AARs (androidx.test): classes only, for the tests
mkdir -p "$out/test-classes"
for aar in "$out"/aar-test-files/*.aar; do
  [ -e "$aar" ] || continue
  [ -e "$out/aar-files/$(basename "$aar")" ] && continue
  unzip -p "$aar" classes.jar > "$out/test-aar.jar" && unzip -qo "$out/test-aar.jar" -x 'META-INF/*' -d "$out/test-classes"
done
rm -f "$out/test-aar.jar"
aapt package -f -m --auto-add-overlay --min-sdk-version 21 \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $ress \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "${pkgs#:}"
