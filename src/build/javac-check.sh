#!/usr/bin/env bash
# Lists javac's errors in the Java files of a build folder even while kotlinc fails (it stops the Maven
# build before javac runs). References to Kotlin classes fail here too, unless an earlier build compiled them.
# Usage: src/build/javac-check.sh [BUILD_DIR]   (after `mvn -Pall generate-sources`; default target)
set -euo pipefail
T=$(cd "${1:-target}" && pwd); P=$(cd "$(dirname "$0")/../.." && pwd)
[ "$T/classpath.txt" -nt "$P/pom.xml" ] || (cd "$P" && mvn -q -B dependency:build-classpath -Dmdep.outputFile="$T/classpath.txt" >/dev/null)
out=$(mktemp -d)
find "$T/src-build" "$T/generated-sources/r" -name '*.java' > "$out/files"
javac -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d "$out" -cp "$T/classes:$(cat "$T/classpath.txt")" @"$out/files" 2>&1 | sed "s#$T/src-build/##" || true
rm -rf "$out"
