#!/usr/bin/env bash
# Starts the database if needed, compiles, and runs a main class with the compiled classes folder
# first on the class path (the windows find their images through it).
# Usage: scripts/run.sh [main class]   (default: the Swing program)
set -euo pipefail
cd "$(dirname "$0")/.."
scripts/database.sh
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
exec java -Dswing.boldMetal=false -Dswing.plaf.metal.controlFont=Dialog-11 -Dswing.plaf.metal.userFont=Dialog-11 \
  --add-opens java.base/java.lang=ALL-UNNAMED -cp "target/classes:$(cat target/classpath.txt)" \
  "${1:-gz.cyberbrain.cyberhotel.view.swing.main.Main}"
