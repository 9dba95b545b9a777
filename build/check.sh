#!/usr/bin/env bash
# Compiles the app and its tests into a private build folder (default /tmp/zile-check), offline, so that several
# people can check their files at once: bash build/check.sh [folder]
cd "$(dirname "$0")/.."
mvn -o -q -B -f app/pom.xml test-compile -Dapp.build.dir="${1:-/tmp/zile-check}" 2>&1 | grep -E "ERROR|error:|e: " | grep -v "^\[ERROR\] *$" | head -${LINES_MAX:-80}
