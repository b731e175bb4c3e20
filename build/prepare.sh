#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class path (target/classes) and runs Debian's aapt once,
# making R.java for the app and each AAR package, and the resource table Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-unpacked $T/generated-sources/r
res_args=()
pkgs=()
for aar in $T/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aar-unpacked/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*'
    done
    # aapt 1 does not know aapt2's <id name="x"/> form
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# framework attributes newer than the framework-res.apk (API 29) that the libraries use
stub=$T/framework-stub
if [ ! -f $stub/stub.apk ]; then
  mkdir -p $stub/res/values
  cat > $stub/AndroidManifest.xml <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
  cat > $stub/res/values/attrs.xml <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
  aapt package -f -x -M $stub/AndroidManifest.xml -S $stub/res -I $FW -F $stub/stub.apk
fi
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $FW -I $stub/stub.apk ${extra:+--extra-packages "$extra"} \
  -J $T/generated-sources/r -F $T/resources.ap_ 2>&1 | { grep -v 'beyond type entryCount' || true; }
# the checked-in com.dorrivik.jc.Manifest stands for the permission class aapt writes too
rm -f $T/generated-sources/r/com/dorrivik/jc/Manifest.java
