#!/usr/bin/env bash
# The README start command: builds the app, then launches MainActivity under Robolectric (its host
# here) with the API stand-in from stubs/ running on a free loopback port (StartDriver starts it and
# points the base-URL setting hesab.api.url at it). Commands: see the README or type help.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -pl app -am -Dmdep.outputFile=target/start-cp.txt </dev/null >/dev/null
cp=$(sed "s#[^:]*hesab-libs[^:]*\.jar#$PWD/libs/target/classes#" app/target/start-cp.txt)
# The JVM options the tests run with (surefire's argLine in app/pom.xml: --add-opens, heap, Robolectric's jars).
jvm=$(sed -n 's#.*<argLine>\(.*\)</argLine>.*#\1#p' app/pom.xml)
cd app
exec java $jvm -cp "target/test-classes:target/classes:$cp" org.junit.runner.JUnitCore af.hesab.app.StartDriver
