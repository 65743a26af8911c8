#!/usr/bin/env bash
# Unpacks the AARs that Maven copied under target/aars, puts their classes on the class path and
# runs Debian's aapt over the app's resources and theirs: R sources and the resource package.
set -euo pipefail
target=$1 framework=$2
rm -rf "$target/aar"
for scope in main test; do
  classes=$target/classes
  [ $scope = test ] && classes=$target/test-classes
  mkdir -p "$classes"
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    # The test copy holds the main AARs too; those are unpacked once, as main ones.
    if [ $scope = test ] && [ -e "$target/aars/main/$(basename "$aar")" ]; then continue; fi
    dir=$target/aar/$scope/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
  done
done
res=() packages=()
for dir in "$target"/aar/main/*; do
  [ -d "$dir/res" ] || continue
  # aapt v1 reads only the long form of an id item.
  find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)" ?/>#<item type="id" name="\1"/>#g' {} +
  res+=(-S "$dir/res")
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
