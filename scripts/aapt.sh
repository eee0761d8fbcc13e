#!/usr/bin/env bash
# Compiles src/main/res with the resources of every AAR (copied to target/aars by Maven) into
# target/resources.ap_ and puts the AARs' classes into target/classes. Run by Maven in
# generate-sources (see "How the build works" in README.md).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar" "$T/generated-sources/aapt" "$T/aar-ids"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/aapt" "$T/aar-ids/values"
res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$T/classes"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 fixes: ids as items, no format on android: attrs inside declare-styleable
    find "$dir/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# every id that the AARs' resources refer to, declared up front for aapt v1
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$T"/aar/*/res 2>/dev/null | sed -E 's#@\+?id/##' | sort -u |
    sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'
} > "$T/aar-ids/values/ids.xml"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -S "$T/aar-ids" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$T/resources.ap_" -J "$T/generated-sources/aapt" --extra-packages "$extra"
# the checked-in R.java is the app's R
rm -f "$T/generated-sources/aapt/com/bellezo/qrcodescanner/R.java"
