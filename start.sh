#!/usr/bin/env bash
# Starts the server stand-in on 127.0.0.1 and launches the app against it in its host, Robolectric.
# Extra arguments go to Maven, e.g. -Dlauncher.seconds=8 -Dlauncher.png=/tmp/screen.png
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-8040}
mkdir -p target
mvn -q -f stubs/server/pom.xml compile
mvn -q -f stubs/server/pom.xml exec:java -Dport="$port" </dev/null >target/server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
until (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; do sleep 1; done
mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false \
    -Dtb.base.url="http://127.0.0.1:$port/" "$@"
