#!/usr/bin/env bash
# The README start command: builds the app, then launches MainActivity under Robolectric (its host
# here) with the API stand-in from stubs/ running on a free loopback port (StartDriver starts it and
# points the base-URL setting hesab.api.url at it). Type: tap ID|TEXT, type ID TEXT, back, show, quit.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -pl app -am -Dmdep.outputFile=target/start-cp.txt </dev/null >/dev/null
cp=$(sed "s#[^:]*hesab-libs[^:]*\.jar#$PWD/libs/target/classes#" app/target/start-cp.txt)
cd app
exec java -Drobolectric.usePreinstrumentedJars=false -Xmx3g -cp "target/test-classes:target/classes:$cp" \
  org.junit.runner.JUnitCore af.hesab.app.StartDriver
