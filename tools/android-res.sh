#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources): unpacks the library AARs that
# maven-dependency-plugin copied, puts their classes on the class path, lets Debian's aapt 1
# make R for the app and every library, packages the resource apk and tells Robolectric where
# the manifest and the apk are.
set -euo pipefail
target="$1"            # ${project.build.directory}
basedir="$2"           # ${project.basedir}
package=com.ralmelor.lsjplay
framework=/usr/share/android-framework-res/framework-res.apk
aars="$target/aar"
res_dirs=()
libraries=()

for scope in main test; do
  classes="$target/classes"; [ "$scope" = test ] && classes="$target/test-classes"
  mkdir -p "$classes"
  for aar in "$aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ "$scope" = test ] && [ -e "$aars/main/$name.aar" ] && continue
    dir="$aars/x/$name"
    if [ ! -e "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      # aapt 1 cannot read some newer resource forms: plain rewrites of the unpacked copy.
      if [ -d "$dir/res" ]; then
        find "$dir/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
        find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
          -e 's#<dimen name="([^"]*)">([0-9.]+)%</dimen>#<item name="\1" type="dimen" format="fraction">\2%</item>#g'
        find "$dir/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
      fi
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -x 'module-info.class' -d "$classes" 2>/dev/null
      done
      touch "$dir/.done"
    fi
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
      res_dirs+=(-S "$dir/res")
      libraries+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)=$dir/R.txt")
    fi
  done
done

gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$basedir/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$basedir/src/main/res" "${res_dirs[@]}" \
  -J "$gen" --output-text-symbols "$target" -F "$target/resources.ap_"

# Each library's R holds its own symbols (its R.txt) with the app's final values.
for entry in "${libraries[@]}"; do
  lib_package="${entry%%=*}"; symbols="${entry#*=}"
  out="$gen/${lib_package//.//}"
  mkdir -p "$out"
  awk -v pkg="$lib_package" '
    FNR == NR { key = $2 " " $3; kind[key] = $1; value[key] = substr($0, index($0, $4)); next }
    { key = $2 " " $3
      if (key in value) fields[$2] = fields[$2] "    public static final " kind[key] " " $3 " = " value[key] ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (type in fields) printf "  public static final class %s {\n%s  }\n", type, fields[type]
      print "}"
    }' "$target/R.txt" "$symbols" > "$out/R.java"
done

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$basedir/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$package
PROPS
