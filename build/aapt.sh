#!/usr/bin/env bash
# Puts each AAR's classes (classes.jar and libs/*.jar) on the class paths and makes R for the
# app and for every AAR that has resources, with Debian's aapt (../shared/BUILD.md).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
res=() pkgs=()
for aar in $(find $t/aars $t/test-aars -name '*.aar' 2>/dev/null | sort); do
  dir=${aar%.aar}
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  out=$t/classes
  case $dir in $t/test-aars/*) out=$t/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # an empty classes.jar (bugly keeps its classes under libs/) makes unzip warn
    [ ! -f "$jar" ] || unzip -qo "$jar" -d $out || [ $? -eq 1 ]
  done
  if [ $out = $t/classes ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk $([ -d src/main/assets ] && echo -A src/main/assets) \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
# The first commit holds the Manifest class (the custom permission) that aapt makes again.
rm -f $t/generated-sources/r/com/lc/cardspace/Manifest.java
