#!/usr/bin/env bash
# Build step (bound to generate-sources in pom.xml): Maven puts no AAR on a class path, so each AAR
# that dependency:copy-dependencies left in $1/main and $1/test is unpacked, its classes go into
# the main or test output folder, and the resources of the main ones are linked with the app's by
# aapt, which writes R and the resource package that Robolectric loads.
set -e
aar=$1 out=$2 testout=$3 framework=$4
mkdir -p "$out" "$testout" target/generated-sources/r target/aapt
res=() pkgs=()
for kind in main test; do
  if [ $kind = main ]; then dest=$out; else dest=$testout; fi
  for a in "$aar/$kind"/*.aar; do
    [ -e "$a" ] || continue
    d=$aar/unpacked/$(basename "$a" .aar)
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -d "$dest" -x 'META-INF/*'; fi
    done
    if [ $kind = main ] && [ -d "$d/res/values" ]; then
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -A src/main/assets -I "$framework" \
  -J target/generated-sources/r -F target/aapt/resources.ap_
