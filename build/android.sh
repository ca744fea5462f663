#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes) and links the
# app's and the libraries' resources with Debian's aapt2 into target/app.apk and the R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar $T/res-zips $T/generated-sources/r
stamp=$T/res-zips/.stamp
newest=$(find src/main/res src/main/assets src/main/AndroidManifest.xml $T/aars -newer "$stamp" 2>/dev/null | head -1 || true)
if [ -f "$stamp" ] && [ -z "$newest" ] && [ -f $T/app.apk ]; then exit 0; fi
rm -rf $T/res-zips/* $T/generated-sources/r/*
libs=()
pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'; done
  case "$name" in monitor-*) continue;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o $T/res-zips/$name.zip
    libs+=(-R $T/res-zips/$name.zip)
  fi
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
aapt2 compile --dir src/main/res -o $T/res-zips/app.zip
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 link --auto-add-overlay -I $FW --manifest src/main/AndroidManifest.xml -A src/main/assets \
  "${libs[@]}" -R $T/res-zips/app.zip --java $T/generated-sources/r \
  --extra-packages "$extra" -o $T/app.apk
touch "$stamp"
