#!/usr/bin/env bash
# Turns the project's AAR dependencies into what javac, Robolectric and aapt v1 need.
#   $1 = target dir, $2 = file with the main (compile+runtime) .aar paths, $3 = file with the test-only .aar paths
#   (both written by maven-dependency-plugin:build-classpath, ':'-separated, in Maven resolution order).
# Produces: target/classes/**            classes.jar + libs/*.jar of every main AAR
#           target/test-classes/**       the same for test-only AARs (androidx.test:monitor, ...)
#           target/generated-sources/r   R.java for the app and for every library package
#           target/resources.ap_         binary resources (resources.arsc + compiled res + assets)
set -euo pipefail
T=$1; MAIN_LIST=$2; TEST_LIST=$3
BASE=$(cd "$T/.." && pwd)
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

rm -rf "$T/aar" "$T/generated-sources/r" "$T/aapt"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aapt/lib-r" "$T/tmp"

# unzip an AAR, then its classes.jar and libs/*.jar into a class folder; prints the unpacked dir
unpack() {
  local d="$T/aar/$(basename "$1" .aar)"
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  # aapt2-only syntax in AAR values: <id name=".."/> (lifecycle), <dimen>30%</dimen> (material),
  # a format on a redeclared android: attr (constraintlayout: aapt v1 takes it for a second definition)
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item type="dimen" name="\1">\2</item>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} + 2>/dev/null || true
  # <macro> (aapt2 only, material >= 1.9): inline @macro/x with its value
  local m; m=$(cat "$d"/res/values*/*.xml 2>/dev/null | grep -o '<macro name="[^"]*">[^<]*</macro>' || true)
  if [ -n "$m" ]; then
    echo "$m" | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1([<"])|\2\\1|g#' > "$d/macros.sed"
    echo 's#<macro name="[^"]*">[^<]*</macro>##g' >> "$d/macros.sed"
    find "$d/res" -name '*.xml' -exec sed -i -E -f "$d/macros.sed" {} +
  fi
  # forward references to ids (@id/x before the @+id/x that defines it) only work with aapt2 (material layouts)
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
  echo "$d"
}

res=()
for a in $(tr ':' ' ' < "$MAIN_LIST"); do
  d=$(unpack "$a" "$T/classes")
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
  # a library whose R.txt is not empty gets an R class with its symbols (collected per package)
  [ -s "$d/R.txt" ] && cat "$d/R.txt" >> "$T/aapt/lib-r/$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
for a in $(tr ':' ' ' < "$TEST_LIST"); do unpack "$a" "$T/test-classes" > /dev/null; done

# Framework attrs/colors newer than API 29 that AARs use (core: android:lStar; core-splashscreen
# values-v31; material values-v31/-v34 system colors), at their real ids, packaged by aapt -x as a
# second 'android' package that is only given to aapt's -I (stubs/android-stub).
"$AAPT" package -f -x -M "$BASE/stubs/android-stub/AndroidManifest.xml" \
  -S "$BASE/stubs/android-stub/res" -F "$T/aapt/android-stub.apk"

assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
rm -f "$T/resources.ap_"
# aapt v1 makes every later -S a lower-priority overlay, so the first -S wins: the app's res first, then the
# libraries in Maven order (no resource is defined by two libraries of this set; attrs/styleables/ids merge).
set +e
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${res[@]}" "${assets[@]}" \
  -I "$FW" -I "$T/aapt/android-stub.apk" \
  -J "$T/generated-sources/r" \
  --output-text-symbols "$T/aapt" -F "$T/resources.ap_" > "$T/aapt/aapt.log" 2>&1
rc=$?
set -e
# the stub package makes aapt's resource lookups print harmless 'ResourceType W' lines
grep -v -E '^ResourceType W|^warning: Package not found for resource #0101' "$T/aapt/aapt.log" || true
[ $rc -eq 0 ] || exit $rc

# R.java of each library package: the names in its R.txt, the values of the linked table (target/aapt/R.txt)
for f in "$T"/aapt/lib-r/*; do
  pkg=$(basename "$f"); out="$T/generated-sources/r/${pkg//.//}/R.java"; mkdir -p "$(dirname "$out")"
  sort -u "$f" | awk -v pkg="$pkg" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    !(($2 " " $3) in val) { gone++; next }   # stale symbol of an older dependency version (AGP drops them too)
    { if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[$2 " " $3] ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}"; if (gone) print pkg ": " gone " R.txt symbols not in the linked table, left out" > "/dev/stderr" }' \
    "$T/aapt/R.txt" - > "$out"
done
