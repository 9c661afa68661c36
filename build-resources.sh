#!/bin/bash
# Run by mvn: puts the support library's AAR classes on the class paths, then makes R and the
# resource APK (target/app.ap_) that Robolectric loads, with Debian's aapt.
set -e
cd target
for a in dependency/*/*.aar; do
  d=aar/$(basename "$a" .aar)
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ "${a%/*}" = dependency/test ] && out=test-classes || out=classes
  mkdir -p $out; unzip -qo "$d/classes.jar" -d $out
  [ -d "$d/res" ] && res="$res -S $d/res"
  [ -s "$d/R.txt" ] && packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
  -J generated-sources/r -F app.ap_
