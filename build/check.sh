#!/usr/bin/env bash
# Compiles the app and its tests into a private build folder (default /tmp/zile-check), offline, so that several
# people can check their files at once: bash build/check.sh [folder] [pattern ...]
# Each pattern (such as 'ai/zile/app/user/**', at most three) brings excluded first-commit files into this check.
cd "$(dirname "$0")/.."
dir="${1:-/tmp/zile-check}"; shift || true
props=(); n=""
for p in "$@"; do props+=("-Dcheck.include$n=$p"); n=$(( ${n:-1} + 1 )); done
mvn -o -q -B -f app/pom.xml test-compile -Dapp.build.dir="$dir" "${props[@]}" 2>&1 | grep -E "ERROR|error:|e: " | grep -v "^\[ERROR\] *$" | head -${LINES_MAX:-80}
