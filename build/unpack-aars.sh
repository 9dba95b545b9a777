#!/usr/bin/env bash
# Unpacks each copied AAR into target/aars/<name>/ and its classes.jar into target/classes (this module's jar).
set -euo pipefail
target=$1
rm -rf "$target/aars" && mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$target/aars/$name"
  if [ -f "$target/aars/$name/classes.jar" ]; then
    unzip -q -o "$target/aars/$name/classes.jar" -d "$target/classes" -x 'META-INF/*'
  fi
  for jar in "$target/aars/$name"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'; fi
  done
done
