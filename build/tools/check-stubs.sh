#!/bin/bash
# Compiles stubs/ alone against the build's classpath; writes the errors to target/stubcheck.log in the
# form that Maven prints (for stubgen.py learn) and prints those that would stop the whole compile.
# The stand-ins name no class of the program's own sources, so they compile alone: any error here is theirs.
cd "$(dirname "$0")/../.."
[ -s target/stub-classpath.txt ] || (cd 001_com && mvn -B -q -o dependency:build-classpath -Dmdep.outputFile=../target/stub-classpath.txt >/dev/null)
cp=$(cat target/stub-classpath.txt)
find stubs -name '*.java' > /tmp/stubfiles.txt
rm -rf /tmp/stubclasses; mkdir -p /tmp/stubclasses target
javac -proc:none -nowarn -Xmaxerrs 100000 -d /tmp/stubclasses -cp "$cp" @/tmp/stubfiles.txt 2>&1 \
  | sed -E 's#^(stubs/[^:]+\.java):([0-9]+): error: #[ERROR] '"$PWD"'/\1:[\2,1] error: #' > target/stubcheck.log
grep -E 'error:' target/stubcheck.log | grep -vE 'cannot find symbol|does not exist' | head -40
